/*
 * Binds a DialogParamsBean's value into the title text of a recycler item. setParams and
 * invalidateAll each raise a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock. If either of the two low bits was set, it reads the bean's
 * value and writes it to titleText. The root container and the title come from a two-slot bindings
 * array built by mapBindings.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import app.binding.DialogParamsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows params.value in titleText; containerLayout is the root.
 */
public class DialogParamsRecyclerItemBindingImpl extends DialogParamsBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are mapped into the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat containerLayout;

    public DialogParamsRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root container and 1 is the title text. There are no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DialogParamsRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no local fields are observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each tag is cleared once its view sits in its slot, and setRootTag then attaches this
        // binding to the root.
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings finds titleText already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, whether it is a single bit or a full rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding observes nothing.
        return false;
    }




    @Override
    public void setParams(@Nullable com.oxgrass.arch.model.bean.DialogParamsBean Params) {
        // No listener is attached to the bean. A later change inside the same bean shows only
        // after setParams or invalidateAll runs again.
        this.mParams = Params;
        synchronized(this) {
            // 0x1 lies inside the 0x3 mask tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.params);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setParams during binding raises its bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramsValue = null;
        com.oxgrass.arch.model.bean.DialogParamsBean params = mParams;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the value null, and the title is set to null.
                if (params != null) {
                    // read params.value
                    paramsValue = params.getValue();
                }
        }
        // Example: after setParams the flags are 0x3, so the mask passes and the title is written.
        // On the next pass the flags are 0 and the text view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paramsValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): params
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable is not handled here. A
        // value of the wrong type for BR.params throws ClassCastException at the cast.
        if (BR.params == variableId) {
            setParams((com.oxgrass.arch.model.bean.DialogParamsBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
