/*
 * Abstract base binding that exposes four text views as public final fields, each set once by the
 * protected constructor in the order title, content, dismiss, confirm. A generated subclass
 * supplies them from mapped slots 1 to 4.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the dialog shown when the privacy terms are declined: title, text, leave and agree buttons. No bound variable.
 */
public abstract class ShowPrivacyOutDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @NonNull
  public final android.widget.TextView tvDialogContent;

  @NonNull
  public final android.widget.TextView tvDialogDismiss;

  @NonNull
  public final android.widget.TextView tvDialogConfirm;

  /**
   * Protected, so only a subclass can create it; the arguments are stored in the order they
   * arrive.
   */
  protected ShowPrivacyOutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDialogTitle, android.widget.TextView tvDialogContent, android.widget.TextView tvDialogDismiss, android.widget.TextView tvDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDismiss = tvDialogDismiss;
    this.tvDialogConfirm = tvDialogConfirm;
  }
}
