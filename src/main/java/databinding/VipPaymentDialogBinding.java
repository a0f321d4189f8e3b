/*
 * Holds final references to the payment dialog's title text, dismiss icon, content text and
 * confirm button, set once by a subclass. It declares no bindable variable and no binding logic of
 * its own.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the dialog that asks for a VIP payment: title, dismiss icon, text and the confirm button. No bound variable.
 */
public abstract class VipPaymentDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.ImageView ivDialogDismiss;

  @NonNull
  public final android.widget.TextView tvDialogContent;

  @NonNull
  public final android.widget.TextView tvDialogConfirm;

  /**
   * This is the only place the four fields are assigned. _localFieldCount is passed to
   * ViewDataBinding as the number of observable local fields the subclass will track.
   */
  protected VipPaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDialogTitle, android.widget.ImageView ivDialogDismiss, android.widget.TextView tvDialogContent, android.widget.TextView tvDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
    this.ivDialogDismiss = ivDialogDismiss;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogConfirm = tvDialogConfirm;
  }
}
