/*
 * Exposes the tag text view of a data-bound layout as a final field; a subclass finds that view
 * and passes it along with the three base-class arguments.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** A dubber tag. */
public abstract class DubberTagsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tagText;

    protected DubberTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tagText) {
        // The base class receives the root view and local field count before the tag view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }
}
