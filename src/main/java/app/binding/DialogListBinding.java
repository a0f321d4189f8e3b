/*
 * Abstract data-binding holder for a dialog layout. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, and keeps the dismiss image and the RecyclerView
 * list as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final RecyclerView dialogList;

  public DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissButton, ImageView titleImage, RecyclerView dialogList,
      TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.dialogList = dialogList;
  }
}
