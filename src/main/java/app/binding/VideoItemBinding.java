package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.MoreVideoBean;

public abstract class VideoItemBinding extends ViewDataBinding {

  public final AppCompatImageView cover;

  public final AppCompatTextView titleText;

  /**
   * Assigning this field directly sets no dirty flag; setVideo is the path that marks the item for
   * rebinding in VideoItemBindingImpl.
   */
  public MoreVideoBean video;

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView videoCover, AppCompatTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = videoCover;
    this.titleText = videoTitle;
  }

  public abstract void setVideo(MoreVideoBean video);
}
