/*
 * Abstract base for the background-music list item binding. It fixes the typed view fields and the
 * bgm variable, while BgmItemBindingImpl supplies the view lookup and writes bean values into the
 * views. Adapters hand a bean over through setBgm and read it back with getBgm.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.BgmBean;

/**
 * Views of one background-music list item. coverImage, titleText and durationText follow mBgm;
 * collectIcon, playIcon and operationText are only exposed.
 */
public abstract class BgmItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RoundedImageView coverImage;

  public final ImageView collectIcon;

  public final ImageView playIcon;

  public final TextView operationText;

  public final TextView durationText;

  public final TextView titleText;

  @Bindable
  protected BgmBean mBgm;

  public BgmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout root, RoundedImageView coverImage, ImageView collectIcon,
                           TextView operationText, ImageView playIcon, TextView durationText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.coverImage = coverImage;
    this.collectIcon = collectIcon;
    this.playIcon = playIcon;
    this.operationText = operationText;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  public BgmBean getBgm() {
    return mBgm;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind, so the view text changes
   * later rather than within this call.
   */
  public abstract void setBgm(BgmBean bgm);
}
