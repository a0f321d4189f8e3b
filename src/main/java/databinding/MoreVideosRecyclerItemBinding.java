/*
 * Holds the cover image and title text of one list item together with its bound MoreVideoBean. The
 * subclass implements setVideo to store the bean and schedule a rebind. getVideo only reads the
 * stored field.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.MoreVideoBean;

public abstract class MoreVideosRecyclerItemBinding extends ViewDataBinding {

  public final AppCompatImageView cover;

  public final AppCompatTextView titleText;

  /**
   * Assigning this field directly sets no dirty flag; setVideo is the path that marks the item for
   * rebinding in MoreVideosRecyclerItemBindingImpl.
   */

  @Bindable
  protected MoreVideoBean mVideo;

  /**
   * The two views arrive cover first, then title. _localFieldCount is passed to the superclass
   * unchanged.
   */
  public MoreVideosRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView videoCover, AppCompatTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = videoCover;
    this.titleText = videoTitle;
  }

  public abstract void setVideo(MoreVideoBean video);

  public MoreVideoBean getVideo() {
    return mVideo;
  }
}
