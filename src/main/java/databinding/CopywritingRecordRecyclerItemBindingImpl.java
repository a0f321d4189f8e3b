/*
 * Concrete binding of a copywriting record row built on CopywritingRecordItemBinding. The
 * constructor maps two slots, the root by tag and the title by id, and passes both to the base
 * class. It then stores the binding on the root and calls invalidateAll. setItem and setVariable
 * store the bean and raise bit 0 before asking for a rebind, and executeBindings clears all flags
 * under the instance lock and writes no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.oxgrass.arch.model.bean.CopywritingRecordBean;
import com.ralvero.soundeffect.BR;
import com.ralvero.soundeffect.R;

/** Binding of copywriting_record_recycler_item. */
public class CopywritingRecordRecyclerItemBindingImpl extends CopywritingRecordItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must stay below the slot count 2 given to mapBindings.
        sViewsWithIds.put(R.id.title_text, 1);
    }

    private long mDirtyFlags = -1;

    public CopywritingRecordRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CopywritingRecordRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]);
        // Only the root's tag is cleared; the title was located by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind mark, and assigning it replaces any pending item bit.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves state unchanged.
        if (BR.item == variableId) {
            setItem((CopywritingRecordBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable CopywritingRecordBean item) {
        this.mItem = item;
        synchronized (this) {
            // The OR keeps a pending bit 1; executeBindings zeroes both bits together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as setItem makes hasPendingBindings false until the
            // next setItem or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
