/*
 * Abstract binding for an icon-and-label list row. It keeps the ImageView and TextView passed in
 * by the generated subclass as public final fields and has no bindable variables.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TextListRecyclerItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView label;

  /**
   * The enclosing LinearLayoutCompat is accepted but not stored; only the icon and label are
   * reachable through this binding.
   */
  public TextListRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayoutCompat llIconLabel, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = ivIcon;
    // The label field receives tvLabel, the third view argument.
    this.label = tvLabel;
  }
}
