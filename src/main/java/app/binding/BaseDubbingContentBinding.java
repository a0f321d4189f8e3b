/*
 * Base binding for a dubbing content item. The constructor receives the layout's view references
 * and keeps twelve of them as public final fields, one of which is a nested title binding. Two
 * bindable values, a DubbingContentBean and a NoRepeatClickListener, are read through plain
 * getters and written through abstract setters that subclasses implement.
 */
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

public abstract class BaseDubbingContentBinding extends ViewDataBinding {
  public final ScrollTextView contentText;

  public final ImageView playIcon;

  public final ImageView avatarImage;

  public final RecyclerView downloadList;

  public final SeekBar progressBar;

  /**
   * Held as a binding object rather than a single view, so the included title layout's own views
   * are reached through it.
   */
  public final IncludeSoundTitleBinding includedTitle;

  public final TextView againEditButton;

  public final TextView durationText;

  public final TextView auditionButton;

  public final TextView downloadButton;

  public final TextView emotionText;

  public final TextView nameText;

  /**
   * Both bindable fields start null, so getContent and getClickListener return null until the
   * matching setter has stored a value.
   */
  @Bindable
  protected DubbingContentBean mContent;

  @Bindable
  protected NoRepeatClickListener mClickListener;

  public BaseDubbingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDubbing, ConstraintLayout clContent, ScrollTextView contentText,
      ImageView playIcon, ImageView avatarImage, LinearLayoutCompat llDubbingDown,
      RecyclerView downloadList, SeekBar progressBar, IncludeSoundTitleBinding includedTitle,
      View topView, TextView againEditButton, TextView durationText, TextView auditionButton,
      TextView downloadButton, TextView emotionText, TextView nameText, TextView tvTitle) {
    // The binding component, root view and local field count go unchanged to ViewDataBinding, and
    // the views can only be assigned after this call because Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.playIcon = playIcon;
    this.avatarImage = avatarImage;
    this.downloadList = downloadList;
    this.progressBar = progressBar;
    this.includedTitle = includedTitle;
    this.againEditButton = againEditButton;
    this.durationText = durationText;
    this.auditionButton = auditionButton;
    this.downloadButton = downloadButton;
    this.emotionText = emotionText;
    this.nameText = nameText;
  }

  public DubbingContentBean getContent() {
    return mContent;
  }

  /**
   * Abstract, so each concrete binding decides how a new content value is stored in mContent.
   */
  public abstract void setContent(DubbingContentBean content);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);
}
