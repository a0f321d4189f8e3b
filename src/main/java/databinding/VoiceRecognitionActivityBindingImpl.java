/*
 * Builds the tab screen's binding from five slots: the root LinearLayout at 0, the included title
 * binding at 1, and the top view, tabs and pager found by id. It has no local values, so its cycle
 * exists to keep the include in step. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to includedBinding. A change the include reports as field 0
 * sets bit 1 here.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvero.soundeffect.R;
import androidx.databinding.DataBindingComponent;

/**
 * Tab screen whose root LinearLayout is the container field at slot 0. It has no variables, so its
 * pass only forwards to the included title.
 */
public class VoiceRecognitionActivityBindingImpl extends VoiceRecognitionActivityBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so a pass is pending from construction.
     */
    public long mDirtyFlags = -1L;

    static {
        // The array size of 5 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title include fills slot 1, and the top view, tabs and pager at 2 to 4 are found by
        // id.
        sIncludes.setIncludes(0, new String[]{"include_sound_title"}, new int[]{1}, new int[]{R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tl_category, 3);
        sViewsWithIds.put(R.id.vp_category, 4);
    }

    public VoiceRecognitionActivityBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings inflates the include binding into slot 1, using the layout given in
        // sIncludes.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public VoiceRecognitionActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as container, so that field is the root whose tag is
        // cleared below.
        super(component, root, 1, (LinearLayout) bindings[0], (IncludeSoundTitleBinding) bindings[1], (TabLayout) bindings[3],  (View) bindings[2],  (ViewPager2) bindings[4]);
        this.container.setTag(null);
        // Registers the include as a child, so its pass runs inside this binding's pass through
        // executeBindingsOn instead of being scheduled on its own.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind and bit 1 comes from onChangeTitle. executeBindings
            // clears both without checking either.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so a full rebind reaches the title views.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the include, is handled. Any other id returns false, so it
                // causes no rebind.
                return onChangeTitle((IncludeSoundTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeTitle(IncludeSoundTitleBinding IncludeSoundTitleBinding, int fieldId) {
        // Only field id 0 marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true after setting the bit tells the framework that this binding changed
            // and needs a pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind locally, so clearing the flags and running the include's
            // pass is all that is needed.
            this.mDirtyFlags = 0;
        }
        // The include runs after the flags are cleared, so a change it reports during its own pass
        // sets a new bit here.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value, because this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
