/*
 * Concrete binding that fills a five-slot array, keeps the LinearLayout root, and passes its
 * lifecycle owner to the included title. Invalidating it also invalidates the title, a field-0
 * change in the title sets bit 0x1 here, and executeBindings zeroes the flags without reading them
 * before running the title's bindings.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvero.soundeffect.R;

/**
 * Binding for a tabbed page. Slot 1 is the included title layout; slots 2 to 4 are the top view,
 * the tab layout and the pager.
 */
public class TemplateActivityBindingImpl extends TemplateActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 marks every bit, but the constructor's invalidateAll replaces it with 2 before the first
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public TemplateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must match the highest index in includes and sViewsWithIds plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    public TemplateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is reserved for the included title binding.
        super(bindingComponent, root, 1
                , (IncludeSoundTitleBinding) bindings[1]
                , (TabLayout) bindings[3]
                , (View) bindings[2]
                , (ViewPager2) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag from the root now that slot 0 has been captured.
        rootLayout.setTag((Object) null);
        // Registering the title as a contained binding routes its changes to onFieldChange with
        // localFieldId 0.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 (the root) holds one include: tag include_sound_title, bound into slot 1 from
        // layout R.layout.include_sound_title.
        includes.setIncludes(0, new String[]{"include_sound_title"}, new int[]{1}, new int[]{R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tl_category, 3);
        sViewsWithIds.put(R.id.vp_category, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flags are read under its lock; the title is queried after the
            // lock is released.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A rebind is also pending when the included title has unbound changes of its own.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR folds any earlier 0x1 into the full rebind: flags 1 become
            // 2.
            mDirtyFlags = 2L;
        }
        // The title is invalidated as well, so a full rebind covers the included layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, matching the count of 1 passed to the base
                // constructor; other ids return false.
                return onChangeIncludeTitle((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed on to the included title.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeIncludeTitle(IncludeSoundTitleBinding IncludeSoundTitleBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                // OR keeps a pending full rebind: flags 2 become 3.
                synchronized (this) {
                    // Only field id 0 marks this binding dirty.
                    mDirtyFlags |= 1L;
                }
                // A true result makes the caller request a rebind for this change.
                return true;
        }
        // Other field ids from the title leave the flags unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // There are no expressions here, so binding just runs the included title's bindings.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
