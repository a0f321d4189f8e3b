/*
 * Binds the title bar layout. mapBindings fills four slots from viewIds, and the constructor
 * passes the container, back icon, title and operation text to the parent. The only variable is
 * clickListener: setVariable sends it to setClickListener when the id is BR.clickListener and
 * rejects any other id. Nothing is observed, so dirtyFlags only marks a pending pass;
 * invalidateAll sets it to 2 and executeBindings clears it.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.IncludeSoundTitleBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Title bar with no bound data, so a rebind only clears the pending flag.
 */
public class IncludeSoundTitleBindingImpl extends IncludeSoundTitleBinding {
    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Stays -1 until invalidateAll in the constructor sets it to 2.
     */
    public long dirtyFlags = -1L;

    public IncludeSoundTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container root, and 1 to 3 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public IncludeSoundTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tv_title) goes to titleText and slot 3 (tv_operation) to operationText.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // The container is slot 0. Its tag is cleared after mapping, and setRootTag attaches this
        // binding to the root.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns from inside the lock, so the flag is read under the same lock its writers
            // use.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener) {
        // Only stored: there is no dirty bit or rebind, and no view here is wired to it.
        this.clickListener = noRepeatClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the second constructor.
        viewIds.put(R.id.iv_title_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_operation, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: BR.clickListener stores the listener and returns true. Any other id returns
        // false and stores nothing.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
