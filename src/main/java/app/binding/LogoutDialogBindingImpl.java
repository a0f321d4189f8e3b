package app.binding;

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
public class LogoutDialogBindingImpl extends AbstractLogoutDialogBinding  {

    public static final g_2 includes = null;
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

    public LogoutDialogBindingImpl(x0.e_2 bindingComponent, View root) {
        // Slot 0 is the root and slots 1 and 2 are the two views mapped by id, giving three slots.
        this(bindingComponent, root, ViewDataBinding.G(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public LogoutDialogBindingImpl(x0.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        O(root);
        D();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void D() {
        synchronized (this) {
            // One bit is enough because a reset is the only state this binding tracks.
            mDirtyFlags = 1L;
        }
        L();
    }

    @Override
    public void m() {
        // No view is written here. Clearing the flags keeps C() from reporting pending work
        // forever.
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * There are no observed fields, so every change notice is ignored.
     */
    @Override
    public boolean H(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
