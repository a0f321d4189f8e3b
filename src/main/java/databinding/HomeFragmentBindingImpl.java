/*
 * Links the home layout's views to typed fields and keeps a flag word that decides when a rebind
 * is due. The first constructor maps the view tree into 13 slots. The second casts those slots for
 * the parent, registers the included search header and marks everything dirty so the first pass
 * runs. Header changes come in through onFieldChange and onChangeIncludeSoundSearch and set bit 1,
 * while invalidateAll sets the value 2. executeBindings clears the flags and then runs the
 * header's pass, and the pending check, invalidation and lifecycle owner are all passed on to the
 * header so both stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvero.soundeffect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the home layout. It holds 13 view slots: slot 0 is the root, slot 1 is the included
 * search header, and slots 2 to 12 are the views listed in sViewsWithIds.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    /**
     * Describes which layout is included at which slot. The static block fills it once, and
     * mapBindings reads it in the first constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array. A view that is not listed here gets no
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, kept here because the parent constructor takes only the named
     * child views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so a check made before the first invalidateAll reports pending
     * work. The constructor then overwrites it with 2.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 must match the highest index in includes and sViewsWithIds plus
        // one. The casts in the next constructor rely on the same numbering.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    /**
     * The parent arguments come out of slot order. For example, slot 3 (iv_app_name) is passed
     * first and slot 1 (the header) fifth, so changing a slot means changing the matching cast
     * here.
     */
    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0, for the included header.
        // onFieldChange handles it.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[10]
                , (IncludedHeaderBinding) bindings[1]
                , (SmartRefreshLayout) bindings[4]
                , (View) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (ViewPager) bindings[11]
                , (TextView) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag below attaches this binding to
        // the root view.
        rootLayout.setTag((Object) null);
        // Registering the header as a contained binding makes its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(searchLayout);
        setRootTag(root);
        // Called last, so the first rebind is requested only after the root tag is set and the
        // header is registered.
        invalidateAll();
    }

    static {
        // The count 13 must equal the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The header layout is included at root slot 0 and fills binding slot 1.
        includes.setIncludes(0, new String[]{"include_sound_search_layout"}, new int[]{1}, new int[]{R.layout.include_sound_search_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 must match the indexes cast in the second constructor. For example,
        // top_view at 2 becomes the plain View argument.
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_app_name, 3);
        sViewsWithIds.put(R.id.srl_home, 4);
        sViewsWithIds.put(R.id.tv_sound_category, 5);
        sViewsWithIds.put(R.id.tv_all_category, 6);
        sViewsWithIds.put(R.id.rv_category, 7);
        sViewsWithIds.put(R.id.rv_child_category, 8);
        sViewsWithIds.put(R.id.tv_hot_category, 9);
        sViewsWithIds.put(R.id.rv_remaining_child_category, 10);
        sViewsWithIds.put(R.id.vp_hot_category, 11);
        sViewsWithIds.put(R.id.tv_more, 12);
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag word is read under the same lock that every writer uses.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A rebind is also pending when the included header has unbound changes of its own.
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "everything"; bit 1 is set by header changes.
            mDirtyFlags = 2L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included layout.
        this.searchLayout.invalidateAll();
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the header, is the only one handled. Any other id returns false, so the
        // change is not acted on.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeSoundSearch((IncludedHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the header observes with the same owner as this
        // binding.
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: a header change with fieldId 0 turns flags 0 into 1 and returns true. A change with
     * fieldId 5 leaves the flags as they were and returns false.
     */
    public final boolean onChangeIncludeSoundSearch(IncludedHeaderBinding IncludedHeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 marks this binding dirty; any other header field change
                    // returns false.
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This layout has no expressions of its own, so binding only clears the flags and runs
            // the header's bindings.
            mDirtyFlags = 0L;
        }
        // Runs outside the lock, after the flags are already cleared. A header change that arrives
        // during this pass sets a fresh bit, so hasPendingBindings turns true again.
        ViewDataBinding.executeBindingsOn(this.searchLayout);
    }

    /**
     * Every variable id is accepted and dropped, and the id is reported as handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
