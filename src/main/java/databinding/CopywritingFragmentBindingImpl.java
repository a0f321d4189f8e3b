/*
 * Binding for a copywriting list screen that holds a SmartRefreshLayout root and a RecyclerView
 * and binds no data. mapBindings fills two slots, and the constructor hands both to
 * RecyclerRefreshBaseBinding, stores the binding on the root and calls invalidateAll. Each
 * executeBindings pass only clears the flag.
 */
package databinding;

import app.binding.RecyclerRefreshBaseBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Copywriting list where the root view is itself the SmartRefreshLayout, with one RecyclerView
 * inside.
 */
public class CopywritingFragmentBindingImpl extends RecyclerRefreshBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public CopywritingFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root refresh layout, and 1 is the list from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public CopywritingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: the list from slot 1 comes before the root
        // layout from slot 0.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        // refreshLayout is the root view, so this clears the root's mapping tag before setRootTag
        // stores this binding on it.
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it marks a pending pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no locally observed fields, every id falls to the default and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot 1 must stay below the slot count 2 passed to mapBindings.
        viewIds.put(R.id.rv_copywriting, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
