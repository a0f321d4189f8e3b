/*
 * Maps a record list layout into six slots and wires the nested title binding, with no variables
 * of its own to bind. Its only work is bookkeeping for the include. invalidateAll resets both
 * bindings, a field-0 change on the include sets bit 0x1, hasPendingBindings reports pending work
 * in either binding, and executeBindings clears this binding's flags and then runs the include.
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

public class MyCopywritingActivityBindingImpl extends MyCopywritingActivityBinding {
  /**
   * Six slots: root, title include, top view, refresh layout, list and empty text.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds;

  static {
    // Parent slot 0, the root, holds the include in slot 1, inflated from include_sound_title.
    sIncludes.setIncludes(0, 
        new String[] {"include_sound_title"},
        new int[] {1},
        new int[] {R.layout.include_sound_title});
    // These four views are located by id into slots 2 to 5, which the constructor casts to their
    // types.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 2);
    sViewsWithIds.put(R.id.srl_record, 3);
    sViewsWithIds.put(R.id.rv_record, 4);
    sViewsWithIds.put(R.id.tv_empty, 5);
  }

  public final ConstraintLayout root;

  /**
   * Starting at -1 sets every bit. invalidateAll in the constructor then replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  public MyCopywritingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public MyCopywritingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: list, refresh layout, title, top view, empty text.
    super(bindingComponent, root, 1, (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (IncludeSoundTitleBinding) bindings[1], (View) bindings[2], (TextView) bindings[5]
    );
    // Slot 0 is the root ConstraintLayout, and its layout tag is cleared once it is held.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Title changes are routed to onFieldChange with local field id 0.
    setContainedBinding(this.includedTitle);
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
    // Pending work in the included title binding also counts.
    if (includedTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 marks full invalidation and onChangeTitle sets 0x1. Any nonzero value means pending.
        mDirtyFlags = 2;
    }
    includedTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, the title include. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((IncludeSoundTitleBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner so it observes with the same lifecycle as this binding.
    includedTitle.setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onChangeTitle(IncludeSoundTitleBinding Title, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flags are not read because no view here depends on them. Clearing them is what ends
        // hasPendingBindings for this binding.
        mDirtyFlags = 0;
    }
    // The child binding executes after this binding's flags are cleared.
    executeBindingsOn(includedTitle);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
