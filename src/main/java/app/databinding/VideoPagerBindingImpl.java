/*
 * Looks up the video pager layout's views once and binds no data; executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralvero.soundeffect.R;

public class VideoPagerBindingImpl extends VideoPagerBinding {

  /**
   * The pager, top view and back image are found by id in slots 1 to 3; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_videos, 1);
    sViewsWithIds.put(R.id.top_view, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
  }
  public long mDirtyFlags = -1L;

  public VideoPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private VideoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x2 so hasPendingBindings reports true until the first, empty pass runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // There is nothing to write, so clearing the flags is all a pass does.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
