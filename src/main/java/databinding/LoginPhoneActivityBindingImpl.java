/*
 * Maps the sign-in layout into 14 slots: the root at 0 and thirteen views with ids at 1 to 13.
 * Those thirteen are passed to LoginPhoneActivityBinding in slot order. No field is observed and
 * setVariable accepts every id, so mDirtyFlags is the only state. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.LoginPhoneActivityBinding;
import com.ralvero.soundeffect.R;

/**
 * Phone and code sign-in form; every view is found by id and nothing is bound.
 */
public class LoginPhoneActivityBindingImpl extends LoginPhoneActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number must match the cast at the same index in the private constructor. For
    // example, slot 4 is cast to RoundedImageView and slot 11 to AppCompatTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_agreement, 1);
    sViewsWithIds.put(R.id.et_phone, 2);
    sViewsWithIds.put(R.id.et_code, 3);
    sViewsWithIds.put(R.id.iv_app_logo, 4);
    sViewsWithIds.put(R.id.iv_login_back, 5);
    sViewsWithIds.put(R.id.ll_login, 6);
    sViewsWithIds.put(R.id.top_view, 7);
    sViewsWithIds.put(R.id.tv_get_code, 8);
    sViewsWithIds.put(R.id.tv_login, 9);
    sViewsWithIds.put(R.id.tv_one_key_login, 10);
    sViewsWithIds.put(R.id.tv_login_title, 11);
    sViewsWithIds.put(R.id.tv_agreement, 12);
    sViewsWithIds.put(R.id.view_cb, 13);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LoginPhoneActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the highest slot, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private LoginPhoneActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot order 1 to 13. Adding a view means adding a slot above and an argument
    // at the matching position here.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.view.View) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then attaches this binding to the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the reset happens under the lock, an invalidateAll on another thread lands either
    // before it and is cleared here, or after it and stays pending.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
