package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

public class ConfirmDialogBindingImpl extends AbstractConfirmDialogBinding  {

    public static final g_2 includes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All four text views are found by id. Only the root in slot 0 has its tag cleared.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
        sViewsWithIds.put(R.id.tv_dialog_dismiss, 3);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(x0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.G(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public ConfirmDialogBindingImpl(x0.e_2 bindingComponent, View root, Object[] bindings) {
        // Slots are passed as confirm 4, content 2, dismiss 3 and title 1, following the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // A single reset bit is used because no variable is tracked.
            mDirtyFlags = 1L;
        }
        L();
    }

    @Override
    public void m() {
        // Clearing the flags is the only work, since no variable is bound.
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean H(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
