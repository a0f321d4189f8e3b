package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundBean;

public abstract class SoundsFlatListRecyclerItemBinding extends ViewDataBinding {
  /**
   * Assigned by setSound in the subclass, which also sets dirty bit 0. A direct write here does
   * not mark the views for rebinding.
   */
  public SoundBean mSound;

  public final ImageView downloadButton;

  public final ImageView playButton;

  public SoundsFlatListRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadButton, ImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.playButton = playButton;
  }

  public abstract void setSound(SoundBean sound);
}
