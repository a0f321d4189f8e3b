package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.ScrollTextView;
import com.oxgrass.arch.model.bean.DubbingContentBean;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Dubbing content screen: scrolling text, two icons, a list, a progress seek bar, the title
 * include and six labels. It is bound from a content bean and a click listener.
 */
public abstract class BaseDubbingContentBinding extends ViewDataBinding {
  public final ScrollTextView contentText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final RecyclerView itemList;

  public final SeekBar progressBar;

  public final IncludeSoundTitleBinding includedTitle;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  /**
   * Subclasses fill this and clickListener in their setters.
   */
  @Bindable
  protected DubbingContentBean mContent;

  @Bindable
  protected NoRepeatClickListener mClickListener;

  public BaseDubbingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clButtom, ConstraintLayout clContent, ScrollTextView contentText,
      ImageView firstIcon, ImageView secondIcon, LinearLayoutCompat llContent,
      RecyclerView itemList, SeekBar progressBar, IncludeSoundTitleBinding includedTitle,
      View top, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.itemList = itemList;
    this.progressBar = progressBar;
    this.includedTitle = includedTitle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  public DubbingContentBean getContent() {
    return mContent;
  }

  public abstract void setContent(DubbingContentBean content);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);
}
