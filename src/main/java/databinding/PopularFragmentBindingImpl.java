/*
 * Concrete binding for the same layout. A static id table tells mapBindings which view lands in
 * which slot, and the constructor hands those slots to the base class and keeps the root. The
 * dirty flag is the only state. Because nothing is bound from data, every rebind just clears that
 * flag.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PopularFragmentBindingImpl extends PopularFragmentBinding {
  /**
   * Null means the layout has no include tags, so mapBindings finds no nested bindings.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  // View ids mapped to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot numbers must stay within the count of 6 passed to mapBindings and match the casts in
    // the other constructor; a swapped number would cast the wrong view.
    viewsWithIds.put(R.id.top_view, 1);
    viewsWithIds.put(R.id.iv_title, 2);
    viewsWithIds.put(R.id.iv_header, 3);
    viewsWithIds.put(R.id.srl_projects, 4);
    viewsWithIds.put(R.id.rv_projects, 5);
  }

  /**
   * Only bit 0 is used here. invalidateAll() sets it and executeBindings() clears it, since no bean is bound to this layout.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public PopularFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 must cover bindings indexes 0 to 5 read by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  /**
   * Slots 1 to 5 follow viewsWithIds (top_view, iv_title, iv_header, srl_projects, rv_projects),
   * and slot 0 is rootLayout.
   */
  public PopularFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[3]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[4]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root view after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0 set, so hasPendingBindings reports true until the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false ;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }


  @Override
  public void executeBindings() {
    // Nothing is bound from data, so a rebind only clears the pending flag.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports true for every id without storing the value; there are no variable fields to set.
    boolean variableSet = true;
    return variableSet;
  }
}
