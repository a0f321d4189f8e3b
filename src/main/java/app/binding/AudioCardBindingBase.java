/*
 * Abstract data-binding base for an audio card that holds a rounded cover image, a GIF view and a
 * title text, plus the AudioBean bound to them. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and keeps the three views in final fields, while
 * setting the bean is left to the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.AudioBean;

import pl.droidsonroids.gif.GifImageView;

public abstract class AudioCardBindingBase extends ViewDataBinding {
  @Bindable
  protected AudioBean mAudio;

  public final RoundedImageView ivItemPic;

  public final GifImageView gifView;

  public final TextView titleText;

  /**
   * Parameter order must match DubberEmotionRecyclerItemBindingImpl's casts, which pass
   * bindings[2], [3] and [1] in that order.
   */
  public AudioCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, GifImageView gifView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The cover argument is stored under the name ivItemPic.
    this.ivItemPic = cover;
    this.gifView = gifView;
    this.titleText = titleText;
  }

  public AudioBean getAudio() {
    return mAudio;
  }

  public abstract void setAudio(AudioBean audio);
}
