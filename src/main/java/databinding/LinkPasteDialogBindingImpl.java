/*
 * Maps the dialog layout into six slots and hands five of them to ContentDialogBinding in the
 * order the parent expects. Slot 0, the root, is kept in mboundView0. Nothing is observed and
 * setVariable accepts every id without storing it. mDirtyFlags starts with all bits set,
 * invalidateAll in the constructor lowers it to 1, and the scheduled executeBindings clears it to
 * 0.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.ContentDialogBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds no variables: the dialog layout only exposes its views, so executeBindings() has nothing to compute and
 * just clears the flags.
 */
public class LinkPasteDialogBindingImpl extends ContentDialogBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    // Null because no other layout is included.
    includes = null;
    viewsWithIds = new SparseIntArray();
    // These ids feed the parent constructor as layout (1), cancel (4), confirm (5), link (3) and
    // title (2).
    viewsWithIds.put(com.ralvero.soundeffect.R.id.ll_content_dialog, 1);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_dialog_title, 2);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_dialog_link, 3);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_dialog_cancel, 4);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_dialog_confirm, 5);
  }

  public final ConstraintLayout mboundView0;

  public LinkPasteDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  public LinkPasteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order. A new view id therefore needs both a slot in
    // viewsWithIds and a matching position in this call.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then attaches this binding to the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * It is declared below the methods, but its initializer still runs before this class's
   * constructor body. The invalidateAll call there then overwrites it with 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id returns true, and nothing is stored.
    return true;
  }
}
