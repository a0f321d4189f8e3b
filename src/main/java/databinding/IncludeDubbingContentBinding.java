/*
 * Base type for the dubbing content binding. It exposes no views and passes its three arguments
 * straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The dubbing content block; nothing in this version includes it, and it binds nothing. */
public abstract class IncludeDubbingContentBinding extends ViewDataBinding {
    protected IncludeDubbingContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
