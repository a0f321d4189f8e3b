/*
 * Binds a HomeSoundsBean's title into the title view of a ConstraintLayout row whose text and list
 * views are held by ChildCategoryListRecyclerItemBinding. mapBindings fills four slots. The
 * constructor hands slots 3, 2 and 1 to the base class in that order and keeps the root itself.
 * setItem or setVariable stores the bean in the base's mItem and raises bit 0, and invalidateAll
 * sets bit 1. executeBindings swaps the flags out under the lock and writes the title when either
 * bit is set.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.ChildCategoryListRecyclerItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.HomeSoundsBean;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a HomeSoundsBean's title into one text view. The "all" view and the list at slots 2 and 3
 * are found by id and are not bound here.
 */
public class ChildCategoryListRecyclerItemBindingImpl extends ChildCategoryListRecyclerItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 and 3 must stay below the slot count 4 used by mapBindings.
        sViewsWithIds.put(R.id.tv_item_all, 2);
        sViewsWithIds.put(R.id.rv_item_sounds, 3);
    }

    public ChildCategoryListRecyclerItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 4 slots: the root at 0, the tagged title at 1 and two views found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public ChildCategoryListRecyclerItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The argument order follows the base constructor: the list from slot 3, the view mapped
        // from tv_item_all in slot 2, then the title from slot 1. titleView is assigned by super,
        // which is why it can be used below.
        super(component, root, 0, (RecyclerView) bindings[3],  (TextView) bindings[2],  (TextView) bindings[1]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Among the base-class views, only titleView has its tag cleared, since it is the one
        // found by tag.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns from inside the lock, so the read of mDirtyFlags and the answer come from
            // one locked step.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and replaces any pending bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable HomeSoundsBean sounds) {
        // Writes the superclass field that executeBindings reads.
        mItem = sounds;
        synchronized (this) {
            // The OR keeps any pending bit 1. For example, 2 becomes 3, which still passes the
            // mask 3 check.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setItem during this pass raises
            // a fresh bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once so the whole pass uses the same bean.
        HomeSoundsBean sounds2 = this.mItem;
        String soundsTitle = null;
        // bit 1: sounds changed, bit 2: full rebind
        if ((j & 3) != 0 && sounds2 != null) {
            soundsTitle = sounds2.getTitle();
        }

        // This also runs for a null bean, which sets the title to null.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, soundsTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves state alone.
        if (BR.item == variableId) {
            setItem((HomeSoundsBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
