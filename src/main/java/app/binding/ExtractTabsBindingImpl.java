package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ExtractTabsBindingImpl extends ExtractTabsBinding {

  public static final ViewDataBinding.g_2 includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.g_2(5);
    // The title include fills slot 1 under root 0, and the ids fill slots 2 to 4, giving five
    // slots in all.
    includes.a(0,
        new String[] {"include_sound_title"},
        new int[] {1},
        new int[] {com.ralvero.soundeffect.R.layout.include_sound_title});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.ralvero.soundeffect.R.ViewIds.top_view, 2);
    viewsWithIds.put(com.ralvero.soundeffect.R.ViewIds.tl_extract, 3);
    viewsWithIds.put(com.ralvero.soundeffect.R.ViewIds.vp_extract, 4);
  }

  public final ConstraintLayout mboundView0;

  public ExtractTabsBindingImpl(x0.e_2 bindingComponent, View root) {
    // The count 5 must cover bindings[0] through bindings[4].
    this(bindingComponent, root, ViewDataBinding.G(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public ExtractTabsBindingImpl(x0.e_2 bindingComponent, View root, Object[] bindings) {
    // The tab layout, top view and pager go to the parent, which keeps only the title binding.
    super(bindingComponent, root, 1, (app.binding.IncludeSoundTitleBinding) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.M(this.soundTitle);
    O(root);
    D();
  }

  @Override
  public boolean H(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title binding, because the constructor declares one local field.
    switch (localFieldId) {
      case 0 :
        return onSoundTitleChanged((app.binding.IncludeSoundTitleBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSoundTitleChanged(app.binding.IncludeSoundTitleBinding SoundTitle, int fieldId) {
    // A change with field id 0 marks bit 0x1. m() has no branch for that bit, so it only keeps C()
    // true until the next pass.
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
  public void N(LifecycleOwner lifecycleOwner) {
    super.N(lifecycleOwner);
    // The included title binding receives the same lifecycle owner.
    this.soundTitle.N(lifecycleOwner);
  }

  @Override
  public boolean C() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (soundTitle.C()) {
      return true;
    }
    return false;
  }

  @Override
  public void D() {
    synchronized (this) {
      // Own flags drop to the rebind-all bit, and the included binding is reset as well before
      // L().
      mDirtyFlags = 0x2L;
    }
    soundTitle.D();
    L();
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void m() {
    // Nothing here reads the flags; they are cleared, and the title binding gets its call on every
    // pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.v(soundTitle);
  }
}
