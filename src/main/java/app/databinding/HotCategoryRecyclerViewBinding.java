/*
 * Abstract binding that keeps a single LinearLayout, so every child view under it is added and
 * removed by callers rather than held here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** A row of hot category words; the adapter adds one text per word. */
public abstract class HotCategoryRecyclerViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    /**
     * No null check is made on container; whatever the subclass passes is stored.
     */
    protected HotCategoryRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
