/*
 * Binds the material screen. mapBindings fills nine slots, and the included title layout gets its
 * own binding in slot 2, which setContainedBinding attaches to this parent. invalidateAll() marks
 * a full rebind here and in the title. executeBindings() then hands the listener to the title,
 * wires emptyView to the ClickCallback, and finally runs the title's own pending bindings.
 * setClickListener sets only the listener bit, so a later pass updates the title and leaves
 * emptyView's callback in place.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Passes one NoRepeatClickListener to the included title and to emptyView. Clicks on emptyView
 * come back through onClick with callback id 1.
 */
public class MaterialActivityBindingImpl extends MaterialActivityBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 9 slots: root 0, emptyView 1, title include 2, and id-only views 3 to 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // Registers the include under root index 0 with its layout name and slot 2, so bindings[2]
        // holds the inflated title binding rather than a View.
        INCLUDES.setIncludes(0, 
            new String[] {"include_sound_title"}, 
            new int[] {2}, 
            new int[] {R.layout.include_sound_title});
        // Views listed here are found by id. emptyView in slot 1 is not listed, so it is found by
        // its tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_view, 3);
        VIEWS_WITH_IDS.put(R.id.ll_get_material, 4);
        VIEWS_WITH_IDS.put(R.id.et_material_link, 5);
        VIEWS_WITH_IDS.put(R.id.fl_ad_banner, 6);
        VIEWS_WITH_IDS.put(R.id.tl_material_category, 7);
        VIEWS_WITH_IDS.put(R.id.vp_material_category, 8);
    }
    /**
     * Dirty bits: 0x1 means the title include changed, 0x2 means a new listener was set, and 0x4
     * means full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener11;

    public MaterialActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    public MaterialActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. onFieldChange handles only localFieldId 0, which it treats
        // as the title binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (IncludeSoundTitleBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding links the title binding to this one as its parent, so the title's
        // rebind requests are routed through this binding.
        setContainedBinding(this.titleBinding);
        // The tag is cleared because emptyView was located by its tag, not by id.
        this.emptyView.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll(). The full rebind bit set there is what attaches it to
        // emptyView.
        this.clickListener11 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, even when this binding's own
        // flags are zero.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so earlier 0x1 and 0x2 bits are dropped. The 0x4 bit
            // alone is enough because both masks in executeBindings, 0x6 and 0x4, include it.
            mDirtyFlags = 4;
        }
        // The title is invalidated too, so a full rebind also refreshes the title's own views.
        titleBinding.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. Other ids from the title return false. Bit 0x1 matches neither
     * mask in executeBindings, so such a change only reaches the unconditional
     * executeBindingsOn(titleBinding) at the end.
     */
    public final boolean onChangeTitleBinding(IncludeSoundTitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same owner so both bindings observe against one lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 identifies the listener variable.
        notifyPropertyChanged(1);
        // The flag is set before the rebind request, so the pass that runs sees bit 0x2.
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // The listener is read into a local once. A click while no listener is set does nothing.
        // Only callback id 1 exists, so the id is not checked.
        NoRepeatClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) 
        {

            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        // Example: right after construction the flags are 0x4, so both branches run. After only
        // setClickListener they are 0x2, so only the title gets the listener and emptyView keeps
        // the callback set earlier.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoRepeatClickListener clickListener = this.mClickListener;

        if ((dirtyFlags & 0x6L) != 0) {

            // The title is given the current listener, which may be null, whenever the listener
            // changes or a full rebind runs.
            titleBinding.setClickListener(clickListener);
        }
        // emptyView is wired only on full rebind. The callback reads this.mClickListener at click
        // time, so a later setClickListener takes effect without rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

                    this.emptyView.setOnClickListener(clickListener11);
        }
        // Runs every pass, so the title's own pending changes, including the listener set just
        // above, are applied in the same pass.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not accepted here.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
