/*
 * Binding for the refreshable list layout. The public constructor has mapBindings walk the
 * inflated tree into a two-slot array, and the second constructor casts those slots into the
 * parent's fields. The layout has no variables or expressions, so setVariable accepts every id,
 * onFieldChange ignores every change, and executeBindings only clears mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Refreshable list with no bound expressions. Slot 0 is the SmartRefreshLayout root, and slot 1 is
 * the RecyclerView found by id.
 */
public class TemplateFragmentBindingImpl extends TemplateFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_dubber maps to slot 1. The root is slot 0 and needs no id entry.
        sViewsWithIds.put(R.id.rv_dubber, 1);
    }

    public TemplateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must be the highest slot plus one, or reading bindings[1] would go past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TemplateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
        // Clears the tag that mapping used on the root; setRootTag then records this binding on
        // it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only makes hasPendingBindings report true until the first executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views to update; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though nothing is stored, so no variable is ever reported
        // as rejected.
        boolean variableSet = true;
        return variableSet;
    }
}
