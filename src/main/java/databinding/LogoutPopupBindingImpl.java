/*
 * Binds a logout popup layout whose root is a LinearLayoutCompat and whose cancel image and
 * confirm text are found by id and handed to the superclass. The constructor maps the views, tags
 * the root and calls invalidateAll(), which sets the single dirty bit and asks for a rebind.
 * executeBindings() later clears that bit without touching any view, so hasPendingBindings()
 * reports true only between those two steps.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Dialog binding with no variables, so rendering only has to clear the dirty flags.
 */
public class LogoutPopupBindingImpl extends LogoutPopupBinding  {

    public static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * not looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logout_cancel, 1);
        sViewsWithIds.put(R.id.tv_logout_confirm, 2);
    }
    // views
    public final LinearLayoutCompat rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public LogoutPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 and 2 are the two views mapped by id, giving three slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    /**
     * bindings[1] and bindings[2] are cast to the image and text types, so the views in the layout
     * must have those types or the cast throws ClassCastException.
     */
    public LogoutPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root's binding tag is cleared once mapBindings has used it, so the layout tag does
        // not stay on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that invalidateAll() and executeBindings() write them
     * under, so a long value is never seen half-written.
     */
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
            // One bit is enough because a reset is the only state this binding tracks.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view is written here. Clearing the flags keeps hasPendingBindings() from reporting pending work
        // forever.
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * There are no observed fields, so every change notice is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    /**
     * Every id gets true while nothing is stored, so a caller cannot tell an unknown id from an
     * accepted one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
