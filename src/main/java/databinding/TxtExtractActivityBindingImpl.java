/*
 * Binding for the text extraction screen that wraps an included sound title binding. mapBindings
 * fills five slots from the include table and three ids. The constructor registers the title as a
 * contained binding and one observed local field. After that, each lifecycle call is forwarded:
 * invalidateAll and setLifecycleOwner reach the title, hasPendingBindings asks it, and
 * executeBindings runs it. This binding's own dirty flags carry no view work; they only report a
 * pending pass.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TxtExtractActivityBindingImpl extends TxtExtractActivityBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    // The argument 5 sizes the include table to match the five binding slots.
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The title include fills slot 1 under root 0, and the ids fill slots 2 to 4, giving five
    // slots in all.
    includes.setIncludes(0,
        new String[] {"include_sound_title"},
        new int[] {1},
        new int[] {com.ralvero.soundeffect.R.layout.include_sound_title});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.ralvero.soundeffect.R.id.top_view, 2);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tl_extract, 3);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.vp_extract, 4);
  }

  public final ConstraintLayout mboundView0;

  public TxtExtractActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 must cover bindings[0] through bindings[4].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public TxtExtractActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The tab layout, top view and pager go to the parent, which keeps only the title binding.
    super(bindingComponent, root, 1, (app.binding.IncludeSoundTitleBinding) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Sets this binding as the title's containing binding, so a rebind the title requests goes
    // through this binding.
    this.setContainedBinding(this.soundTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title binding, because the constructor declares one local field.
    switch (localFieldId) {
      case 0 :
        return onSoundTitleChanged((app.binding.IncludeSoundTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Any field id other than 0 returns false and leaves the flags unchanged.
   */
  public final boolean onSoundTitleChanged(app.binding.IncludeSoundTitleBinding SoundTitle, int fieldId) {
    // A change with field id 0 marks bit 0x1. executeBindings() has no branch for that bit, so it only keeps hasPendingBindings()
    // true until the next pass.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        // Returning true tells ViewDataBinding the change was handled, which leads it to request a
        // rebind.
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title binding receives the same lifecycle owner.
    this.soundTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending title counts as pending here too, so the outer pass is not skipped while the title
    // still has work.
    if (soundTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Own flags drop to the rebind-all bit, and the included binding is reset as well before
      // requestRebind().
      mDirtyFlags = 0x2L;
    }
    // Invalidated before requestRebind, so the title is already dirty when this pass runs.
    soundTitle.invalidateAll();
    requestRebind();
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void executeBindings() {
    // Nothing here reads the flags; they are cleared, and the title binding gets its call on every
    // pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The title's own flags decide whether its pass does any work.
    ViewDataBinding.executeBindingsOn(soundTitle);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing, since this layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }
}
