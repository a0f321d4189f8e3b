/*
 * Holds the search bar's back icon, search input and search button as final fields. The
 * constructor sets them once, so a subclass must supply all three views after mapping its layout.
 * It adds no state beyond what ViewDataBinding keeps.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The search bar included by the home and search screens. */
public abstract class IncludedHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvSearch;

    protected IncludedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            EditText etSearch,
            TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
    }
}
