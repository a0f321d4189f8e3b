/*
 * Abstract data-binding base for a layout with a FrameLayout container; the constructor keeps the
 * container but does not store the placeholder view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
