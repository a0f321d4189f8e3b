/*
 * Data binding for the about screen. It maps the root, the included title bar and two views with
 * ids, and its only binding work is passing rebinds on to the title bar. invalidateAll sets the
 * dirty flags under the instance lock and requests a rebind. executeBindings clears them and then
 * runs the nested binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.AboutActivityBinding;
import app.binding.IncludeSoundTitleBinding;
import com.ralvero.soundeffect.R;

/** Binding of about_activity. */
public class AboutActivityBindingImpl extends AboutActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 is the root, 1 is the included title, and 2 and 3 are the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include in slot 1 sits inside the root at index 0 and inflates include_sound_title.
        sIncludes.setIncludes(0, new String[] {"include_sound_title"}, new int[] {1}, new int[] {R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_event_view, 2);
        sViewsWithIds.put(R.id.channel_info_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 1.
     */
    private long mDirtyFlags = -1;

    public AboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the title binding, and slots 2 and 3 go to vip_event_view and
        // channel_info_view in that order.
        super(bindingComponent, root, 1
                , (IncludeSoundTitleBinding) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title as a contained binding ties its rebinds to this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the nested title too, so a full rebind refreshes both.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the title uses the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The only binding step is to flush the title's pending bindings.
        executeBindingsOn(titleBar);
    }
}
