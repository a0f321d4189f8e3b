/*
 * Abstract base for a sound list item. It holds the typed row views and the bindable sound bean,
 * while SoundItemBindingImpl supplies the view lookup and writes the bean's title, duration string
 * and selection state into the views. The check, download and play icons are exposed but not
 * bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.oxgrass.arch.model.bean.SoundBean;

public abstract class SoundItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView checkIcon;

  public final ImageView downloadIcon;

  public final LottieAnimationView playingAnimation;

  public final ImageView playIcon;

  public final TextView durationText;

  public final TextView titleText;

  @Bindable
  protected SoundBean mSound;

  public SoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout root, ImageView checkIcon, ImageView downloadIcon,
                             LottieAnimationView playingAnimation, ImageView playIcon, TextView durationText,
                             TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.checkIcon = checkIcon;
    this.downloadIcon = downloadIcon;
    this.playingAnimation = playingAnimation;
    this.playIcon = playIcon;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the bean and schedule a rebind rather than updating the views at once.
   */
  public abstract void setSound(SoundBean sound);

  public SoundBean getSound() {
    return mSound;
  }
}
