/*
 * Binds a page layout made of a LinearLayout root, a top view and a FrameLayout content area, and
 * keeps a click listener without attaching it to any view. The one-argument constructor fills
 * three binding slots from the view tree. The second constructor passes slots 1 and 2 to
 * ContentBaseBinding and then calls invalidateAll, which schedules the first pass. No fields are
 * observed, so dirtyFlags only moves between 2 after invalidateAll and 0 after executeBindings.
 * Every read and write of it happens under the instance lock.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.ContentBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Content page with a top view and a content frame. No data is bound, so a rebind only clears the
 * pending flag.
 */
public class AiFragmentBindingImpl extends ContentBaseBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes ;
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        includes = null;
        // Each id maps to the slot in the array that mapBindings fills. Slot 0 is the root, so the
        // ids start at 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_view , 1);
        viewIds.put(R.id.fl_content , 2);
    }

    public AiFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 top_view, 2 fl_content.
        this(bindingComponent, root , mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public AiFragmentBindingImpl(DataBindingComponent bindingComponent , View root , Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 2, the content frame, and slot
        // 1, the top view, are passed in the order the base constructor takes them.
        super(bindingComponent , root , 0
                , (FrameLayout) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared first. setRootTag then stores this binding on the root view,
        // so the binding can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flag.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the starting value of -1 is narrowed to one bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener) {
        // Stored only, with no rebind. No view here is wired to it.
        this.clickListener = noRepeatClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only clickListener is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this binding.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
