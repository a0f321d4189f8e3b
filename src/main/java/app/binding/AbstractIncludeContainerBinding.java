/*
 * Binding for a layout that wraps an included title bar. Only the included TitleBarBaseBinding is
 * stored; the container and topView arguments are not.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIncludeContainerBinding extends ViewDataBinding {

    public final TitleBarBaseBinding includedView;

    public AbstractIncludeContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout container, TitleBarBaseBinding includedView,
        View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedView = includedView;
    }
}
