/*
 * Fills a record list layout from six mapped slots and manages its nested title binding, with no
 * variables of its own. invalidateAll resets both bindings and schedules a rebind, and field-0
 * changes on the include set bit 0x1. executeBindings clears this binding's flags and then
 * executes the include, so the include always runs after the parent's state is reset. The
 * constructor registers the include and calls invalidateAll last, once every field it touches is
 * assigned.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDubbingActivityBindingImpl extends MyDubbingActivityBinding  {

    /**
     * Six slots: 0 is the root, 1 the title include, and 2 to 5 the views located by id.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = new IncludedLayouts(6);
        // Slot 1 is paired here with include_sound_title, and the constructor casts that slot to
        // IncludeSoundTitleBinding.
        includes.setIncludes(0, new String[] {"include_sound_title"}, new int[] {1}, new int[] {R.layout.include_sound_title});
        // Each id maps to a slot index that the constructor casts: 2 the top view, 3 the refresh
        // layout, 4 the list and 5 the empty text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.srl_record, 3);
        sViewsWithIds.put(R.id.rv_record, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public MyDubbingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    public MyDubbingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title, and H routes it to
        // onIncludeChanged.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (IncludeSoundTitleBinding) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout. It is kept only here, since the superclass has no
        // field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(includedTitle);
        setRootTag(root);
        // invalidateAll comes last, after the root tag is set, so the first rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending work here, even when this binding's
        // own flags are clear.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. It keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 2L;
        }
        // A reset also resets the included title, so both rebind together.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Local field 0 is the title include registered through setContainedBinding. Other ids are
        // not observed.
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((IncludeSoundTitleBinding) variable, variableId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner as this binding.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // No view in this layout reads the flags, so they are only cleared.
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedTitle);
    }

    /**
     * Field 0 of the included binding sets bit 1 and marks this binding dirty. Any other field id
     * is ignored and returns false.
     */
    public final boolean onIncludeChanged(IncludeSoundTitleBinding IncludeView, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
