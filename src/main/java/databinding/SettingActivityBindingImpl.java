/*
 * Binding that pairs a settings list with an included title binding. mapBindings builds the
 * include into slot 1, and the constructor passes it to the base class as soundTitle and registers
 * it as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to it. Changes the title binding reports through onFieldChange only set a flag bit, as
 * no expressions are bound here.
 */
package databinding;

import app.binding.SettingListBinding;

import app.binding.IncludeSoundTitleBinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SettingActivityBindingImpl extends SettingListBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    // The size 4 equals the slot count passed to mapBindings in the constructor.
    includes = new ViewDataBinding.IncludedLayouts(4);
    // The include takes slot 1 under the root at slot 0; the constructor casts bindings[1] to the
    // title binding.
    includes.setIncludes(0,
        new String[] {"include_sound_title"},
        new int[] {1},
        new int[] {com.ralvero.soundeffect.R.layout.include_sound_title});
    viewsWithIds = new SparseIntArray();
    // Id-mapped slots 2 and 3 must match the casts of bindings[2] and bindings[3] in the
    // constructor.
    viewsWithIds.put(com.ralvero.soundeffect.R.id.top_view, 2);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.rv_setting, 3);
  }

  public final LinearLayout mboundView0;

  public SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root 0, title 1, top view 2 and list 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 1 makes the title binding local field 0, which H routes to
    // onSoundTitleChanged.
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (app.binding.IncludeSoundTitleBinding) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Called before invalidateAll so soundTitle is linked to this binding when the cascade reaches
    // it.
    this.setContainedBinding(this.soundTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSoundTitleChanged((app.binding.IncludeSoundTitleBinding) object, fieldId);
    }
    // Any other local field id reports no change.
    return false;
  }
  public final boolean onSoundTitleChanged(app.binding.IncludeSoundTitleBinding SoundTitle, int fieldId) {
    // Only field id 0 dirties this binding (bit 0x1); any other id reports no change.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the same owner to the title binding keeps both under one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.soundTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title binding counts as pending here.
    if (soundTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to the rebind-all bit, then resets the title binding the same way.
      mDirtyFlags = 0x2L;
    }
    soundTitle.invalidateAll();
    requestRebind();
  }

  /**
   * Declared after the constructors but initialized right after super() returns, before the rest
   * of the constructor body; invalidateAll then replaces the all-ones value with 2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void executeBindings() {
    // This binding has no expressions of its own; after clearing the flags, the only step left is
    // the call on the included title binding.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(soundTitle);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is reported as set and the value is dropped; there are no variable fields.
    boolean variableSet = true;
    return variableSet;
  }
}
