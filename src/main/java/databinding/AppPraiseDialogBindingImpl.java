/*
 * Binds a dialog layout with a ConstraintLayout root, three image views and a confirm text, none
 * of which gets a bound value. The one-argument constructor fills five slots from the view tree.
 * The second constructor passes four of them to DialogBindingBase and then calls invalidateAll,
 * which schedules the first pass. After that, dirtyFlags only alternates between 1 and 0 under the
 * instance lock.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.DialogBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

public class AppPraiseDialogBindingImpl extends DialogBindingBase {
  /**
   * This is null because the layout includes no other binding layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  // View ids mapped to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_dialog_title, 1);
    viewsWithIds.put(R.id.iv_dialog_dismiss, 2);
    viewsWithIds.put(R.id.iv_dialog_group, 3);
    viewsWithIds.put(R.id.tv_dialog_confirm, 4);
  }

  /**
   * Only bit 0 is used: invalidateAll() sets it and executeBindings() clears it, and no bean is bound.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public AppPraiseDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 5 must cover bindings indexes 0 to 4 read by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  public AppPraiseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // super takes dismiss, groupImage, titleImage and confirm in that order. That maps to slots 2,
    // 3, 1 and 4, which are iv_dialog_dismiss, iv_dialog_group, iv_dialog_title and
    // tv_dialog_confirm.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, including the starting value of -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false ;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so the starting value of -1 becomes a single bit.
      dirtyFlags = 1L;
    }
    requestRebind();
  }


  @Override
  public void executeBindings() {
    // There is no data to bind, so a rebind just clears the pending flag.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever registered, because the local field count passed to super is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as handled, and no value is stored.
    return true;
  }
}
