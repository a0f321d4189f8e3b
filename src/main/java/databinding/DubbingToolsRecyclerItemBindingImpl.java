/*
 * Binds one menu row from a CommonMenuBean: setItem() stores the bean and sets bit 0x1, and
 * invalidateAll() sets 0x2. executeBindings() pushes the bean's icon drawable and name into the
 * two views whenever either bit is set. The constructor maps the three tagged views, hands the
 * icon and title to the base class, keeps the root and starts with a full rebind.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.databinding.DubbingToolsRecyclerItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oxgrass.arch.model.bean.CommonMenuBean;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a CommonMenuBean's icon and name into a menu row. There are three slots: the root, the
 * icon and the title. There are no includes and no id-only views.
 */
public class DubbingToolsRecyclerItemBindingImpl extends DubbingToolsRecyclerItemBinding 
      {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Both maps are null, so mapBindings() finds the icon and title only by their binding
        // tags, not by id.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    /**
     * Dirty bits: 0x1 means a new menu was set and 0x2 means full rebind. Starting at -1 marks
     * both dirty.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public DubbingToolsRecyclerItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 slots: root at 0, icon at 1 and title at 2, matching the casts in the other
        // constructor.
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    public DubbingToolsRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags used to find these views are not needed after mapping, so they are
        // cleared.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Called last, once the root and both view fields have been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, since mDirtyFlags begins at -1 and invalidateAll()
            // leaves 2.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CommonMenuBean Menu) {
        this.mItem = Menu;
        synchronized(this) {
            // Bit 0x1 alone is enough, because executeBindings() treats 0x1 and 0x2 the same.
            mDirtyFlags |= 0x1L;
        }
        // BR.item identifies the menu variable to property listeners.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setItem() during the pass sets 0x1 again for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String bmenuBeanGetMenuName = null;
        CommonMenuBean menuBean = this.mItem;
        android.graphics.drawable.Drawable bmenuBeanGetMenuIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null menu sets both the icon and the title to null.
                if (menuBean != null) {
                    // read CommonMenu.menuName
                    bmenuBeanGetMenuName = menuBean.getMenuName();
                    // read CommonMenu.menuIcon
                    bmenuBeanGetMenuIcon = menuBean.getMenuIcon();
                }
        }

        if((dirtyFlags & 0x3L) != 0) {

            // Example: flags of 1 after setItem() give 1 & 0x3 = 1, so both views update; flags of
            // 0 skip both calls.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, bmenuBeanGetMenuIcon);
            TextViewBindingAdapter.setText(this.titleView, bmenuBeanGetMenuName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value that is neither a CommonMenuBean nor
            // null.
            setItem((com.oxgrass.arch.model.bean.CommonMenuBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
