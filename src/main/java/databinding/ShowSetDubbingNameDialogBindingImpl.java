/*
 * Concrete binding that maps the edit dialog's root and four id-tagged views into five slots and
 * hands input, confirm, dismiss and title to the base in that parameter order. One dirty flag
 * records rebind requests: the constructor's invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Edit dialog with a title, one input, and dismiss and confirm actions. It has no data variables.
 */
public class ShowSetDubbingNameDialogBindingImpl extends ShowSetDubbingNameDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keyed by view id with the slot index as value; mapBindings uses it to place each view it
   * finds.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers 1 to 4 must agree with the constructor casts. Slot 0 is the root.
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.et_dialog_content, 2);
    sViewsWithIds.put(R.id.tv_dialog_dismiss, 3);
    sViewsWithIds.put(R.id.tv_dialog_confirm, 4);
  }

  public final ConstraintLayout root;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ShowSetDubbingNameDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ShowSetDubbingNameDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are input, confirm, dismiss, title. Confirm is slot 4 and dismiss is slot 3.
    super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]
    );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag now that slot 0 has been read; setRootTag then links this
    // binding to the root view.
    this.root.setTag(null);
    setRootTag(root);
    // The flag starts at -1; this call replaces it with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
  }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value is reported as pending by hasPendingBindings.
        mDirtyFlags = 1;
  }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Zeroing the flag is the whole rebind; hasPendingBindings then returns false until the
        // next invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
