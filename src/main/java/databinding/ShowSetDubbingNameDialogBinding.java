/*
 * Abstract base binding for an edit dialog that stores the text input and the confirm and dismiss
 * views; the title argument is taken but never stored, so callers cannot reach it through this
 * binding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of an edit dialog: a single text input with confirm and dismiss actions.
 */
public abstract class ShowSetDubbingNameDialogBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 by the subclass.
   */
  public final EditText contentInput;

  public final TextView confirmText;

  public final TextView dismissText;

  public ShowSetDubbingNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentInput, TextView tvDialogConfirm, TextView tvDialogDismiss,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    // The dialog confirm and dismiss views are exposed to callers as confirmText and dismissText.
    this.confirmText = tvDialogConfirm;
    this.dismissText = tvDialogDismiss;
  }
}
