/*
 * Binds a SoundComposeCategoryBean's title into a row whose nested RecyclerView is handed to the
 * base class. Construction maps three views, clears the tags of the two tagged ones and calls
 * invalidateAll, so the first pass always writes the title. setComposeCategory and setVariable
 * store the bean and raise bit 0. executeBindings takes and clears the flags under the instance
 * lock and sets the title text when either of the low two bits is set.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.ComposeCategoryBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean;

/**
 * Binds a SoundComposeCategoryBean's title to titleView. The nested list in slot 2 is only
 * exposed, not bound here.
 */
public class CategoryThirdRecyclerItemBindingImpl extends ComposeCategoryBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public CategoryThirdRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root and 1 is the title, both found by tag; 2 is the list, found by
        // rv_item_category.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public CategoryThirdRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView comes from slot 2, which is filled only because sViewsWithIds maps
        // rv_item_category to that index.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, after both views are assigned, because executeBindings writes to titleView.
        invalidateAll();
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 must stay below the slot count 3 that the two-argument constructor passes to
        // mapBindings.
        sViewsWithIds.put(R.id.rv_item_category, 2);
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is composeCategory and bit 2 is "everything". The title is reapplied when
            // either is set (mask 3).
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setComposeCategory(@Nullable SoundComposeCategoryBean composeCategory) {
        this.mComposeCategory = composeCategory;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit. For example, flags 2 become 3, and 3 & 3 is
            // still non-zero, so the title is rebound.
            mDirtyFlags |= 1;
        }
        // Property observers are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.composeCategory);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen under one lock, so a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleJavaLangString = null;
        // variables
        com.oxgrass.arch.model.bean.SoundComposeCategoryBean composeCategory = this.mComposeCategory;

        // A null composeCategory leaves the title null, so the text is set from null rather than
        // keeping stale text.
        boolean dirtyFlags3ComposeCategory = (dirtyFlags & 3) != 0;
        if (dirtyFlags3ComposeCategory) {
            if (composeCategory != null) {
                titleJavaLangString = composeCategory.getTitle();
            }
        }
        // Recomputes the same mask as dirtyFlags3ComposeCategory; titleJavaLangString is non-null
        // only in passes that take this branch.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false with no change of state.
        if (BR.composeCategory == variableId) {
            setComposeCategory((SoundComposeCategoryBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
