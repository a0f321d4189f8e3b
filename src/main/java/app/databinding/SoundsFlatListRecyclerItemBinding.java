/*
 * Abstract list item binding that stores four views (the download and play buttons, the play icon
 * and the container) and one bindable SoundBean. setItem is implemented by the concrete subclass,
 * and getItem returns the field as it stands.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundBean;

public abstract class SoundsFlatListRecyclerItemBinding extends ViewDataBinding {
  /**
   * Assigned by setItem in the subclass, which also sets dirty bit 0. A direct write here does
   * not mark the views for rebinding.
   */
  @Bindable
  protected SoundBean mItem;

  public final ImageView downloadButton;

  public final ImageView playIcon;

  public final FrameLayout playButton;

  public final ConstraintLayout container;

  /**
   * downloadButton and playIcon are both ImageView, so their order in the super call decides which
   * is which.
   */
  public SoundsFlatListRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadButton, ImageView playIcon, FrameLayout playButton, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.playIcon = playIcon;
    this.playButton = playButton;
    this.container = container;
  }

  public abstract void setItem(SoundBean item);

  public SoundBean getItem() {
    return mItem;
  }
}
