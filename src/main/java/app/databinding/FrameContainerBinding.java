/*
 * Binding for a frame container that exposes only the nested FrameInnerBinding; the FrameLayout
 * and frame view handed to the constructor are not stored, and no data variables exist.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  public final FrameInnerBinding innerBinding;

  public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout container, FrameInnerBinding innerBinding, View frameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerBinding = innerBinding;
  }
}
