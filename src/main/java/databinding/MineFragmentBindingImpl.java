/*
 * Shows the signed-in user's id or a login hint, and attaches one click listener to four views on
 * the mine page. Two setters and the observed user LiveData set bits in mDirtyFlags: 1 for a user
 * value, 2 for the view model, 4 for the click listener and 8 for a full rebind. executeBindings
 * then updates only the parts those bits cover. The view model's user LiveData is registered as
 * local field 0 during each text pass, so later values reach onFieldChange and start another pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.MineFragmentBinding;
import com.oxgrass.arch.data.UserBean;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import com.ralvero.soundeffect.BR;
import com.ralvero.soundeffect.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_user_id, 2);
    sViewsWithIds.put(R.id.iv_vip_card, 3);
    sViewsWithIds.put(R.id.tv_open_member, 4);
    sViewsWithIds.put(R.id.tv_my_soundeffect, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.data_list_view, 7);
  }

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  /**
   * All bits stay set until invalidateAll in the constructor narrows them to 8.
   */
  private long mDirtyFlags = -1L;

  public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is reserved for the user LiveData.
    super(bindingComponent, root, 1
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 stands for everything: both masks in executeBindings include it, so the text and the
      // listeners are both applied.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false. The view model and click ids cast the value, so a value of the
    // wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralvero.soundeffect.ui.mine.MineViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((NoRepeatClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralvero.soundeffect.ui.mine.MineViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 2 recomputes the text, since a new view model may expose a different user LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable NoRepeatClickListener click) {
    this.mClick = click;
    synchronized(this) {
      // Bit 4 reattaches the listeners only and leaves the text as it is.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true asks for a rebind. Only one local field is declared, so case 0 is the only
    // one that marks anything.
    switch (localFieldId) {
      case 0 :
        // viewModel.user posted a new value
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralvero.soundeffect.ui.mine.MineViewModel viewModel = mViewModel;
    NoRepeatClickListener click = mClick;
    androidx.lifecycle.LiveData<UserBean> viewModelUser = null;
    UserBean viewModelUserGetValue = null;
    String userIdText = null;

    // 0xb is bits 1, 2 and 8. Example: after setClick alone the flags are 4, and 4 & 0xb is 0, so
    // the text stays. Meanwhile 4 & 0xc is 4, so the listeners are reattached.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        // read viewModel.user
        viewModelUser = viewModel.getUser();
      }
      // Runs on every text pass, including when the value is null, so the registration follows
      // whichever view model is set now.
      updateLiveDataRegistration(0, viewModelUser);
      if (viewModelUser != null) {
        // read viewModel.user.getValue()
        viewModelUserGetValue = viewModelUser.getValue();
      }
      // A signed-in user shows its id, otherwise the sign-in hint.
      userIdText = viewModelUserGetValue != null
          ? tvUserId.getResources().getString(R.string.mine_user_id, viewModelUserGetValue.getUserId())
          : tvUserId.getResources().getString(R.string.mine_login_hint);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.tvUserId, userIdText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // All four views share one listener, which receives the clicked view. Passing null clears
      // the listener from all four.
      this.ivAvatar.setOnClickListener(click);
      this.ivVipCard.setOnClickListener(click);
      this.tvOpenMember.setOnClickListener(click);
      this.tvMySoundeffect.setOnClickListener(click);
    }
  }
}
