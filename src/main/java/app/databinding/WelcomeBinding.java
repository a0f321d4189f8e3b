/*
 * Typed access to the welcome screen's agreement check box, back image, login layout, tips text
 * and description text. It has no data variables, so click handlers, check state and text are set
 * by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class WelcomeBinding extends ViewDataBinding {
  public final CheckBox descCheckBox;

  public final ImageView backImage;

  public final LinearLayoutCompat loginLayout;

  public final AppCompatTextView tipsText;

  public final AppCompatTextView welcomeDescText;

  /**
   * appLogo, tvAppName, tvAppWelcome, topView and viewCb are passed in but not kept as fields.
   */
  public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           CheckBox descCheckBox, RoundedImageView appLogo, ImageView backImage, LinearLayoutCompat loginLayout,
                           View topView, TextView tvAppName, TextView tvAppWelcome, AppCompatTextView tipsText,
                           AppCompatTextView welcomeDescText, View viewCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descCheckBox = descCheckBox;
    this.backImage = backImage;
    this.loginLayout = loginLayout;
    this.tipsText = tipsText;
    this.welcomeDescText = welcomeDescText;
  }
}
