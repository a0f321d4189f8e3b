/*
 * Binds the dubber screen, whose only bound content is an included sound title layout. The root
 * ConstraintLayout and the include come from a four-slot bindings array, and the top view and
 * content frame are found by id. Invalidation, the lifecycle owner and pending checks are all
 * passed on to the included title binding. executeBindings only clears this binding's flags before
 * running the child's pending bindings. A change reported by the child arrives through
 * onFieldChange as local field 0 and sets bit 0x1.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;
import androidx.databinding.DataBindingComponent;
import app.binding.AbstractIncludeContainerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvero.soundeffect.R;

public class DubberActivityBindingImpl extends AbstractIncludeContainerBinding {
  /**
   * Slot 0 (the root) contains one include, the sound title layout. It sits in slot 1 of a
   * bindings array of size 4.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  /**
   * Maps view ids to their bindings slots for views that are reached by id rather than by a
   * binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, 
        new String[] {"include_sound_title"},
        new int[] {1},
        new int[] {R.layout.include_sound_title});
    // Views with ids fill slots 2 and 3. These slot numbers must match the casts in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 2);
    sViewsWithIds.put(R.id.fl_content, 3);
  }

  /**
   * Slot 0. Its tag is cleared and setRootTag attaches this binding to it.
   */
  public final ConstraintLayout root;

  /**
   * The field starts at -1, but the constructor's invalidateAll replaces that with 2.
   */
  public long mDirtyFlags = -1L;

  public DubberActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the total slot count: root, title include, top view and content frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DubberActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1 because the included title binding is the only observed field, with
    // id 0.
    super(bindingComponent, root, 1, (FrameLayout) bindings[3], (IncludeSoundTitleBinding) bindings[1], (View) bindings[2]
    );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Registers the title as a child binding so that its changes reach onFieldChange.
    setContainedBinding(this.includedView);
    setRootTag(root);
    // Starts fully dirty so the first frame binds everything.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title also counts as pending here.
    if (includedView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 marks full invalidation, while 0x1 is set only for title changes. Any nonzero value
        // counts as pending.
        mDirtyFlags = 2;
    }
    // The child is invalidated too, so the next pass also rebinds the title.
    includedView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included title, is registered. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((IncludeSoundTitleBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title is given the same owner as this binding.
    includedView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Returning true tells the base class the child change was handled and a rebind is due.
   */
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
        mDirtyFlags = 0;
    }
    // The child binding is executed after this binding's flags are cleared.
    executeBindingsOn(includedView);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and returns true without storing anything, because executeBindings reads no
    // variable here.
    return true;
  }
}
