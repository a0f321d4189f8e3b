/*
 * Holds the views of a player control dialog for AbstractPlayerControlBinding, and nothing in it
 * is bound from data. The one-argument constructor maps the root and 16 id views into a 17-slot
 * array. The other constructor hands those views to the base class and calls invalidateAll(), and
 * executeBindings() then only clears the dirty flag. hasPendingBindings() reports true until that
 * first pass has run.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.AbstractPlayerControlBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Player control dialog with rate, volume, pitch and background volume sliders. Each slider has a
 * label and a value text. It has no data variables.
 */
public class DubbingSetupDialogBindingImpl extends AbstractPlayerControlBinding {
  /**
   * Null since the layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 16, and slot 0 is the root. The constructor casts by these numbers, so
   * changing one side means changing the other.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.iv_dialog_dismiss, 2);
    sViewsWithIds.put(R.id.tv_dialog_rate, 3);
    sViewsWithIds.put(R.id.sb_dialog_rate, 4);
    sViewsWithIds.put(R.id.tv_dialog_rate_value, 5);
    sViewsWithIds.put(R.id.tv_dialog_volume, 6);
    sViewsWithIds.put(R.id.sb_dialog_volume, 7);
    sViewsWithIds.put(R.id.tv_dialog_volume_value, 8);
    sViewsWithIds.put(R.id.tv_dialog_pitch, 9);
    sViewsWithIds.put(R.id.sb_dialog_pitch, 10);
    sViewsWithIds.put(R.id.tv_dialog_pitch_value, 11);
    sViewsWithIds.put(R.id.tv_dialog_bgm_volume, 12);
    sViewsWithIds.put(R.id.sb_dialog_bgm_volume, 13);
    sViewsWithIds.put(R.id.tv_dialog_bgm_volume_value, 14);
    sViewsWithIds.put(R.id.tv_dialog_init, 15);
    sViewsWithIds.put(R.id.tv_dialog_confirm, 16);
  }

  /**
   * The layout's root view from slot 0, kept here because the base constructor takes only the id
   * views.
   */
  public final ConstraintLayout root;

  // dirty flag
  public long mDirtyFlags = -1L;

  public DubbingSetupDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 slots: the root plus the 16 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  /**
   * Argument order is the base constructor's, not slot order: slot 2 (iv_dialog_dismiss) comes
   * first, then the four seek bars as slots 13, 10, 4 and 7, then the text views.
   */
  public DubbingSetupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because nothing observable is bound. This is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (SeekBar) bindings[13], (SeekBar) bindings[10], (SeekBar) bindings[4], (SeekBar) bindings[7], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[8]
    );
    this.root = (ConstraintLayout) bindings[0];
    // Its tag is cleared before setRootTag(root) stores this binding on the root.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Starts true because mDirtyFlags begins at -1, and stays true until executeBindings()
        // sets it to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
  }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit means everything is invalid, since there are no variables to track
        // separately.
        mDirtyFlags = 1;
  }
    // Asks the library to schedule executeBindings().
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound from data, so clearing the flags is the whole pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
