package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
  public final ImageView dismissButton;

  public final TextView confirmButton;

  /**
   * Argument order must match DialogBinding's casts. imageView3 and imageView4 are accepted but
   * not stored.
   */
  public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissButton, ImageView imageView3, ImageView imageView4, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.confirmButton = confirmButton;
  }
}
