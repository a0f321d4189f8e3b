/*
 * Binds a dialog list layout that has no data expressions, so it only hands views found by id to
 * DialogListBinding and keeps a single dirty flag. The constructor maps the views into a six-slot
 * array and passes slots 1 to 5 to the base class. It keeps slot 0 as the root and then calls
 * invalidateAll(), so the first binding pass only clears the flag.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.DialogListBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Dialog list layout with no bound expressions; every slot except the root comes from an id.
 */
public class DubbingParamsDialogBindingImpl extends DialogListBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 fill an array of size 6. Each number here must match the cast of the same
        // index in the constructor.
        sViewsWithIds.put(R.id.iv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.iv_dialog_dismiss, 3);
        sViewsWithIds.put(R.id.rv_dialog, 4);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DubbingParamsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slot 0 for the root plus slots 1 to 5 from sViewsWithIds; the constructor
        // below casts all six.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DubbingParamsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a binding pass, which here does nothing but clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings() has run, since the field starts with
            // all bits set and invalidateAll() leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observable can report a change here.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
