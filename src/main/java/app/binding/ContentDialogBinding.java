/*
 * Exposes a content dialog's cancel, confirm and link text views to data binding code, passing the
 * binding component, root view and local field count up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDialogBinding extends ViewDataBinding {

  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView linkText;

  public ContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llContentDialog, TextView tvDialogCancel, TextView tvDialogConfirm,
      TextView tvDialogLink, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each view reference is fixed once here.
    this.cancelText = tvDialogCancel;
    this.confirmText = tvDialogConfirm;
    this.linkText = tvDialogLink;
  }
}
