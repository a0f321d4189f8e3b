/*
 * Builds the retention dialog's binding: mapBindings finds the root by tag and five views by id,
 * and the constructor passes them to the base class in its parameter order, not slot order. The
 * binding cycle only moves a single dirty flag between set and clear, so binding never changes a
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import androidx.databinding.DataBindingComponent;

/**
 * Has no variables and no includes. The root is the only view whose tag is cleared. The dialog
 * views are held only by id.
 */
public class VipRetentionDialogBindingImpl extends VipRetentionDialogBinding 
      {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // 6 slots: root 0 and id-only views 1 to 5.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_dialog_title, 1);
        VIEWS_WITH_IDS.put(R.id.iv_dialog_dismiss, 2);
        VIEWS_WITH_IDS.put(R.id.tv_dialog_subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.iv_dialog_group, 4);
        VIEWS_WITH_IDS.put(R.id.tv_dialog_confirm, 5);
    }
    /**
     * Starts with all bits set, which makes hasPendingBindings true before the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipRetentionDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count of 6 must cover the highest slot in VIEWS_WITH_IDS, which is 5, plus the root
        // at 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Slots map to parameters as dismissIcon 2, groupImage 4, confirmButton 5, subtitleText 3 and
     * titleText 1. Each cast must match the view type at that id, or construction throws.
     */
    public VipRetentionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so H never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag of the one view that mapBindings found by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only from construction or invalidateAll() until the next executeBindings() clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because there is nothing else to track.
            mDirtyFlags = 1;
        }
        // rebind if needed
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observable fields, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding only clears the flag. No view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }
}
