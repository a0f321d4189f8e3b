/*
 * Abstract binding that exposes the phone login screen's views as public final fields. It has no
 * @Bindable fields and no setters, so all text, state and listeners must be applied to these views
 * directly by callers.
 */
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
 * Holds the views of the phone login layout (phone and code inputs, get-code, login and one-tap
 * login buttons, agreement check); no bound variables.
 */
public abstract class LoginPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * phoneInput and codeInput are both EditText and are told apart only by parameter position.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * getCodeButton, loginButton and oneKeyLoginButton arrive as three adjacent TextViews; their
   * order in the subclass's super call decides which view each name refers to.
   */
  @NonNull
  public final TextView getCodeButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView oneKeyLoginButton;

  @NonNull
  public final AppCompatTextView agreementText;

  /**
   * Thirteen views arrive but only nine are kept; logoImage, topView, loginTitleText and
   * agreementCheckView are dropped. Several neighbouring parameters share a type, so a swapped
   * argument still compiles.
   */
  public LoginPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText phoneInput, EditText codeInput,
      RoundedImageView logoImage, ImageView backImage, LinearLayoutCompat contentLayout,
      View topView, TextView getCodeButton, TextView loginButton, TextView oneKeyLoginButton,
      AppCompatTextView loginTitleText, AppCompatTextView agreementText, View agreementCheckView) {
    // The superclass gets only the component, root and local field count; the kept views are
    // stored afterwards in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.getCodeButton = getCodeButton;
    this.loginButton = loginButton;
    this.oneKeyLoginButton = oneKeyLoginButton;
    this.agreementText = agreementText;
  }
}
