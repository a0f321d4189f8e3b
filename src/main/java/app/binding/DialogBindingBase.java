package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
  public final ImageView dismissButton;

  public final TextView confirmButton;

  /**
   * Argument order must match AppPraiseDialogBindingImpl's casts. groupImage and titleImage are
   * accepted but not stored.
   */
  public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissButton, ImageView groupImage, ImageView titleImage, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.confirmButton = confirmButton;
  }
}
