/*
 * Abstract binding of the mine page that stores seven views and two bindable variables, a
 * MineViewModel and a NoRepeatClickListener. Both setters are abstract, so storing the value and
 * scheduling a rebind happen in the concrete subclass. The getters just read the protected fields,
 * which are null until they are written.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oxgrass.arch.data.UserBean;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Views of the mine page: avatar, user id, VIP card, member and sound-effect entries, the menu list. Variables viewModel and click.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.ImageView ivVipCard;

  @NonNull
  public final android.widget.TextView tvOpenMember;

  @NonNull
  public final android.widget.TextView tvMySoundeffect;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataListView;

  @Bindable
  protected com.ralvero.soundeffect.ui.mine.MineViewModel mViewModel;

  /**
   * One listener object, held so the layout's click bindings can use it; nothing here writes it.
   */
  @Bindable
  protected NoRepeatClickListener mClick;

  /**
   * tvUserId, tvOpenMember and tvMySoundeffect are adjacent TextViews and line is a plain View, so
   * argument order alone ties each field to its view.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.makeramen.roundedimageview.RoundedImageView ivAvatar, android.widget.TextView tvUserId, android.widget.ImageView ivVipCard, android.widget.TextView tvOpenMember, android.widget.TextView tvMySoundeffect, android.view.View line, androidx.recyclerview.widget.RecyclerView dataListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvUserId = tvUserId;
    this.ivVipCard = ivVipCard;
    this.tvOpenMember = tvOpenMember;
    this.tvMySoundeffect = tvMySoundeffect;
    this.line = line;
    this.dataListView = dataListView;
  }

  public abstract void setViewModel(@Nullable com.ralvero.soundeffect.ui.mine.MineViewModel viewModel);

  @Nullable
  public com.ralvero.soundeffect.ui.mine.MineViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable NoRepeatClickListener click);

  @Nullable
  public NoRepeatClickListener getClick() {
    return mClick;
  }
}
