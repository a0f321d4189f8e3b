/*
 * Binding for a screen with a ConstraintLayout root, whose FrameLayout and top view go to
 * FrameBindingBase while the root is kept here. With nothing bound, the dirty flag only records
 * rebind requests: invalidateAll sets it to 1, executeBindings resets it to 0 and
 * hasPendingBindings reads it.
 */
package databinding;

import app.binding.FrameBindingBase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Binding with no variables. It only maps the root, top_view (slot 1) and fl_content (slot 2).
 */
public class SplashActivityBindingImpl extends FrameBindingBase  {

    /**
     * Assigned in the static block further down, which runs during class initialisation and so
     * before any constructor reads these fields.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    public SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the FrameLayout from slot 2 before the top view from slot 1.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The cast to Object only selects setTag(Object); it clears the root's mapping tag.
        rootLayout.setTag((Object) null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, because nothing in this layout can change on its own.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply. Clearing the flags is what makes hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
