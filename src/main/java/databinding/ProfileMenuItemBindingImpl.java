/*
 * Menu row binding that copies a CommonMenuBean's name, icon and description into two text views.
 * setItem or setVariable stores the bean and sets bit 1, and invalidateAll sets bit 2; each path
 * then schedules a rebind. executeBindings takes and clears the flags under the lock and writes
 * all three values whenever either bit was set. Setters and the binding pass share the flag word,
 * so every change to it goes through synchronized (this).
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.databinding.ProfileMenuItemBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oxgrass.arch.model.bean.CommonMenuBean;

/**
 * Binds a CommonMenuBean to a name text with an icon and a description text.
 */
public class ProfileMenuItemBindingImpl extends ProfileMenuItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView descView;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 2, which still
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    public ProfileMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: root, name and description. All are found through tags, since neither
        // ids nor includes are used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public ProfileMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to fill the slot.
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.descView = (AppCompatTextView) bindings[2];
        this.descView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass writes the views even before any item is set, using null
        // values.
        invalidateAll();
    }

    static {
        includes = null;
        sViewsWithIds = null;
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
            // Bit 1 is the menu variable and bit 2 is "everything". executeBindings acts when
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
    public void setItem(@Nullable CommonMenuBean menu) {
        // The field is written outside the lock; executeBindings reads it once, so it uses
        // whichever bean is set at that moment.
        this.mItem = menu;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Observers of this binding's properties are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When menu is null, all three values stay null. The views are then set from null rather
        // than keeping the previous item's content.
        String menuDescJavaLangString = null;
        // variables
        com.oxgrass.arch.model.bean.CommonMenuBean menu = this.mItem;
        // values
        Drawable menuIconAndroidGraphicsDrawableDrawable = null;
        String menuNameJavaLangString = null;

        // Example: after setItem the flags are 1, and after invalidateAll they are 2. Both 1 & 3
        // and 2 & 3 are non-zero, so either path reads the getters. Flags of 0 skip both blocks
        // and leave the views untouched.
        boolean dirtyFlags3Menu = (dirtyFlags & 3) != 0;
        if (dirtyFlags3Menu) {
            if (menu != null) {
                menuNameJavaLangString = menu.getMenuName();
                menuDescJavaLangString = menu.getMenuDesc();
                menuIconAndroidGraphicsDrawableDrawable = menu.getMenuIcon();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // The icon goes through the adapter onto nameView, and the description goes through
            // the adapter as well. Only the name is set directly.
            TextViewBindingAdapter.setDrawableStart(this.nameView, menuIconAndroidGraphicsDrawableDrawable);
            this.nameView.setText(menuNameJavaLangString);
            TextViewBindingAdapter.setText(this.descView, menuDescJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable is not part of this
        // layout. A value of the wrong type fails with ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((CommonMenuBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
