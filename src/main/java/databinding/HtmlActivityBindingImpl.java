/*
 * Maps a screen with an included title, a top view and a web view into four slots and passes them
 * to the parent. The title binding is registered as local field 0, so its changes arrive through
 * onFieldChange and onChangeTitle and set bit 1 of mDirtyFlags. invalidateAll sets the value 2
 * instead. Invalidation, pending checks, the lifecycle owner and binding passes are all passed on
 * to the include, so both bindings stay in the same state.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;
import app.binding.WebPageBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvero.soundeffect.R;
import androidx.databinding.DataBindingComponent;

/**
 * Screen with an included title layout, a top view and a web view. It has no variables of its own,
 * so its pass only forwards to the include.
 */
public class HtmlActivityBindingImpl extends WebPageBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mRootLayout;
    /**
     * Stays -1 until invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Four slots: the root at 0, the include at 1, top_view at 2 and wv_course at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include fills slot 1 under root slot 0. Changing the layout or the slot means
        // changing this entry and the cast in the constructor together.
        sIncludes.setIncludes(0, new String[]{"include_sound_title"}, new int[]{1}, new int[]{R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers match the casts in the second constructor: 2 becomes the View and 3
        // the WebView.
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.wv_course, 3);
    }

    public HtmlActivityBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings fills the array that the next constructor reads by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public HtmlActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields. Local field 0 is the
        // included title binding handled in onFieldChange.
        super(component, root, 1, (IncludeSoundTitleBinding) bindings[1], (View) bindings[2],  (WebView) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then attaches this binding to the root
        // view.
        this.mRootLayout.setTag(null);
        // Needs includedBinding, which the parent constructor has just set. After this call the
        // title's own changes reach onFieldChange.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // Runs last, so the include is registered before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so waiting on this binding also
        // waits on the title.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so a full rebind reaches its views.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle as this binding.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 falls to default and is not acted on.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((IncludeSoundTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Example: fieldId 0 with flags 2 gives 3 and returns true. fieldId 1 returns false and leaves
     * the flags at 2.
     */
    public final boolean onChangeTitle(IncludeSoundTitleBinding IncludeSoundTitleBinding, int fieldId) {
        // Only field id 0 sets the local dirty bit. Other ids are ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound expressions here, so the flags are just cleared before the
            // include runs its own pass.
            this.mDirtyFlags = 0;
        }
        // Runs outside the lock after the flags are cleared. A title change during this pass marks
        // the binding pending again.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and drops it.
        return true;
    }
}
