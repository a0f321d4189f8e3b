/*
 * Abstract binding base for a material page layout. It keeps a cover image, container, list,
 * several text views and a video player as public fields, plus two bindable values: a click
 * listener and a tab index. A subclass passes the mapped views to the constructor and implements
 * the two setters, which decide how each value reaches the views. The getters only return the
 * protected fields.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class MaterialTypeFragmentBinding extends ViewDataBinding {
  public final RoundedImageView cover;

  public final LinearLayoutCompat container;

  public final RecyclerView list;

  public final AppCompatTextView titleText;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView likeText;

  public final AppCompatTextView shareText;

  public final AppCompatTextView commentText;

  public final AppCompatTextView downloadText;

  public final AppCompatTextView playCountText;

  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Declared here alongside mTabIndex. setClickListener and setTabIndex are abstract, so how each
   * value is applied depends on the subclass.
   */
  @Bindable
  protected NoRepeatClickListener mClickListener;

  /**
   * As an int field, it starts at 0 until setTabIndex is called, so binding on it before then
   * treats the page as tab 0.
   */
  @Bindable
  protected int mTabIndex;

  /**
   * Twelve views arrive in a fixed order and every one is stored, unlike most other binding bases
   * here. The subclass casts must follow this order exactly.
   */
  public MaterialTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, LinearLayoutCompat container, RecyclerView list,
      AppCompatTextView titleText, AppCompatTextView emptyText, AppCompatTextView timeText,
      AppCompatTextView likeText, AppCompatTextView shareText, AppCompatTextView commentText,
      AppCompatTextView downloadText, AppCompatTextView playCountText,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.container = container;
    this.list = list;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.timeText = timeText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.commentText = commentText;
    this.downloadText = downloadText;
    this.playCountText = playCountText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Abstract so that the subclass chooses which dirty bit to set and when the listener is
   * attached.
   */
  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public abstract void setTabIndex(int tabIndex);

  /**
   * Returns null until a listener has been stored.
   */
  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Returns 0 before any setTabIndex call.
   */
  public int getTabIndex() {
    return mTabIndex;
  }
}
