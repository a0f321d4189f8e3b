/*
 * Binds a category page made of a search bar, hint and title texts, a top view and three
 * RecyclerViews, all found by id and passed to CategoryFragmentBinding. Nothing is bound to them,
 * so mDirtyFlags only tracks whether a pass is still owed. The public constructor fills eight
 * slots and delegates to the private one. That constructor stores the root, links it to this
 * binding and schedules a pass with invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CategoryFragmentBinding;
import com.ralvero.soundeffect.R;

/** Binding of category_fragment. */
public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers do not follow the order of the puts. Each must stay below the 8 passed
        // to mapBindings, and slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.rv_first_category, 4);
        sViewsWithIds.put(R.id.rv_second_category, 5);
        sViewsWithIds.put(R.id.rv_third_category, 6);
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.tv_search_hint, 3);
        sViewsWithIds.put(R.id.tv_category_title, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * It starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public CategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: the search bar is
        // slot 2, the three lists are slots 4 to 6, the top view is slot 1, the hint is slot 3 and
        // the title is slot 7.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[2]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (View) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The single bit only marks that a pass is owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, because the count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound views, a pass consists only of clearing the flag under the lock.
            mDirtyFlags = 0;
        }
    }
}
