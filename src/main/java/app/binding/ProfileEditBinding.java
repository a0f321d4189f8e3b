package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of an edit layout with no bound variables.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final EditText secondInputField;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Thirteen views arrive but only nine are kept; previewImage, actionSpacer, captionText and
   * captionSpacer are dropped. Several neighbouring parameters share a type, so a swapped argument
   * still compiles.
   */
  public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText inputField, EditText secondInputField,
      RoundedImageView previewImage, ImageView avatarImage, LinearLayoutCompat contentLayout,
      View actionSpacer, TextView titleText, TextView subtitleText, TextView hintText,
      AppCompatTextView captionText, AppCompatTextView actionText, View captionSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.actionText = actionText;
  }
}
