/*
 * Binding with no bound variables. The static block maps three view ids to slots, and the
 * constructor resolves them through mapBindings and passes them to FragmentAiDubberBinding. The
 * dirty flags only track whether a rebind has been requested. executeBindings just clears them,
 * because no view properties are set from data.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Dubbing page binding: a category list, a dubber list and the refresh layout around it. It has no
 * bound variables.
 */
public class AiDubberFragmentBindingImpl extends FragmentAiDubberBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1L;
    // 根布局
    @NonNull
    public final LinearLayout rootLayout;

    public AiDubberFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, and 1 to 3 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public AiDubberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slot 1, then slot 3, then slot 2, so the argument order differs from the
        // slot numbers.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]
        );
        // Slot 0 is the root layout. Its tag is cleared before setRootTag marks the root as
        // belonging to this binding.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a rebind request until executeBindings runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    static {
        // No included layouts, so mapBindings receives null for them.
        includes = null;
        viewIds = new SparseIntArray();
        // rv_category, srl_dubber and rv_dubber take slots 1, 2 and 3.
        viewIds.put(R.id.rv_category, 1);
        viewIds.put(R.id.srl_dubber, 2);
        viewIds.put(R.id.rv_dubber, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
