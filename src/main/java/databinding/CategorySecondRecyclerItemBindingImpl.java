/*
 * Shows a SoundComposeCategoryBean's title in a list item's text view. setCategory and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the flags under the lock, reads the title when either bit is set and writes it into
 * titleView. The bean is not observed, so a change to its title shows only after setCategory is
 * called again or the binding is invalidated.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.SoundComposeCategoryBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a SoundComposeCategoryBean's title into titleView. There are two slots: the root and the
 * title.
 */
public class CategorySecondRecyclerItemBindingImpl extends SoundComposeCategoryBinding 
      {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // There are no includes and no views mapped by id, so mapBindings gets null for both.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    /**
     * Dirty bits: 0x1 means a new category was set and 0x2 means full rebind. Starting at -1 marks
     * both dirty.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CategorySecondRecyclerItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills the array that the three-argument constructor reads at indexes 0 and
        // 1.
        this(component, root, mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    public CategorySecondRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Both tags are cleared after mapping, and setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means that a set, an invalidation or the starting -1 is still waiting
        // for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full rebind bit.
            mDirtyFlags = 2;
        }
        // rebind if needed
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so a field change never leads to a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable SoundComposeCategoryBean Category) {
        // The field is updated before the dirty bit is set, so the pass triggered below reads the
        // new category.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.category identifies the category variable.
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a setCategory that arrives
            // during the view write is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String termTitle = null;
        // The category is read once into a local, so the null check and the getTitle call see the
        // same object.
        SoundComposeCategoryBean category = this.mCategory;

        // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so the title
        // is read and written even if no category was ever set.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null category sets titleView's text to null.
                if (category != null) {
                    // read SoundComposeCategory.title
                    termTitle = category.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, termTitle);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.category is handled. Any other id returns false, and nothing is stored.
        if (BR.category == variableId) {
            setCategory((SoundComposeCategoryBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
