/*
 * Finds the welcome screen's views by id and binds no data; executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralvero.soundeffect.R;

public class WelcomeBindingImpl extends WelcomeBinding {

  /**
   * All ten child views are found by id, in slots 1 to 10; slot 0 is the root ConstraintLayout.
   * The slot given here for each id must match the cast for that slot in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.iv_login_back, 2);
    sViewsWithIds.put(R.id.tv_app_welcome, 3);
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(R.id.iv_app_logo, 5);
    sViewsWithIds.put(R.id.ll_login, 6);
    sViewsWithIds.put(R.id.tv_tips, 7);
    sViewsWithIds.put(R.id.cb_welcome_desc, 8);
    sViewsWithIds.put(R.id.view_cb, 9);
    sViewsWithIds.put(R.id.tv_welcome_desc, 10);
  }
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order; for example, descCheckBox comes from slot 8 and
    // welcomeDescText from slot 10, matching the ids in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1 so hasPendingBindings is true until the first, empty pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // With no binding expressions, a pass only resets the flags.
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
