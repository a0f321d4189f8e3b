/*
 * Abstract binding that only forwards the component, root view and local field count to
 * ViewDataBinding; it keeps no child views, so callers work through the root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The member entry row of the home category list; it binds nothing. */
public abstract class ChildMemberListRecyclerItemBinding extends ViewDataBinding {
    protected ChildMemberListRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
