/*
 * Base type for the loading dialog binding. It declares no view fields and passes its three
 * arguments on to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The loading dialog; it binds nothing. */
public abstract class LoadingDialogBinding extends ViewDataBinding {
    protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
