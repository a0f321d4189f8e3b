/*
 * Concrete binding for a list screen that fills a six-slot array with a ConstraintLayout root, an
 * included title binding, a top view, two RecyclerViews and a SmartRefreshLayout. Invalidating
 * this binding also invalidates the title, a title field change marks this binding dirty, and
 * executeBindings zeroes this binding's flags before running the title's bindings.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import app.databinding.SoundListBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvero.soundeffect.R;
import androidx.databinding.DataBindingComponent;

/**
 * Has no variables of its own. It holds the list views and forwards lifecycle and rebind work to
 * the included title.
 */
public class SoundListActivityBindingImpl extends SoundListBinding
 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 6 slots: root 0, title include 1, and id-only views 2 to 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 (the root) holds one include: tag include_sound_title, bound into slot 1 from
        // layout R.layout.include_sound_title.
        INCLUDES.setIncludes(0, 
            new String[] {"include_sound_title"}, 
            new int[] {1}, 
            new int[] {R.layout.include_sound_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_view, 2);
        VIEWS_WITH_IDS.put(R.id.rv_category_second, 3);
        VIEWS_WITH_IDS.put(R.id.srl_music, 4);
        VIEWS_WITH_IDS.put(R.id.rv_music, 5);
    }
    /**
     * Dirty bits: 0x1 means the title include changed and 0x2 means full rebind. With no
     * variables, no other bits exist.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SoundListActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The base takes slots 3 and 5 as RecyclerViews, 4 as the SmartRefreshLayout, 1 as the title
     * binding and 2 as a plain View; this parameter order differs from slot order.
     */
    public SoundListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title include.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (IncludeSoundTitleBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the title's containing binding, so the title's rebind requests are
        // routed through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; the title guards its own flags.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full rebind bit here, not 4, because no variable bit sits below it.
            mDirtyFlags = 2;
        }
        // The title is invalidated along with this layout.
        titleBar.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title, so the object is cast to its binding type; other ids
                // return false.
                return onChangeTitleBinding((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(IncludeSoundTitleBinding TitleBinding, int fieldId) {
        // Only field id 0 from the title marks this layout dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending full rebind: flags 2 become 3, not 1.
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the caller request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included title uses the same lifecycle owner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the flags are only cleared and none of them are inspected.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title's pending bindings run only after this binding's flags are zeroed.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
