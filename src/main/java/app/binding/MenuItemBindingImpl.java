/*
 * Concrete data binding for a menu item row that shows a bean's name and description. The
 * constructor collects the three views of the layout, clears their tags and asks for a first bind.
 * executeBindings copies the menu bean's name and description into the two text views whenever the
 * dirty flags call for it. mDirtyFlags is read and written under a lock on this, and carries
 * pending work from invalidateAll to executeBindings: flag 0x1 stands for the bean and 0x2 for a
 * full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuItemBindingImpl extends MenuItemBaseBinding2 {

    /**
     * Both are null because the layout has no included layouts and no extra views located by id.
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
    public final androidx.appcompat.widget.AppCompatTextView menuDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuNameText;
    @NonNull
    public final android.widget.LinearLayout menuContainer;

    public MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a three-slot array from the root, with the container at 0, the name text at 1 and
        // the description text at 2, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.menuContainer = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view has been taken from the array, so the layout's binding
        // tags do not stay on the views.
        this.menuContainer.setTag(null);
        this.menuDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.menuDescText.setTag(null);
        this.menuNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.menuNameText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first bind, so the texts are set even before
        // any bean is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 is set, and because executeBindings tests 0x3, this
                // alone is enough to rebind both texts.
                mDirtyFlags = 0x2L;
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
        // No observable fields are tracked, since the local field count is 0, so no change is ever
        // reported here.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change marked during the bind
        // is kept for the next pass rather than erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuBeanMenuDesc = null;
        java.lang.String menuBeanMenuName = null;
        com.oxgrass.arch.model.bean.CommonMenuBean menuBean = mMenuBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null and both views get null text. For
                // example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so both
                // getters run and both views update.
                if (menuBean != null) {
                    // read menuBean.menuName
                    menuBeanMenuName = menuBean.getMenuName();
                    // read menuBean.menuDesc
                    menuBeanMenuDesc = menuBean.getMenuDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuNameText, menuBeanMenuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuDescText, menuBeanMenuDesc);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuBean
        flag 1 (0x2L): null
    flag mapping end*/
}
