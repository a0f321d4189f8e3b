/*
 * Binds the main screen layout. mapBindings fills three slots (root, pager and navigation bar),
 * and the second constructor hands the pager and bar to the superclass and keeps the
 * ConstraintLayout root. With no variables or observed fields, the dirty flag only records that
 * invalidateAll() asked for a rebind, and executeBindings() just clears it.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvero.soundeffect.R;

/**
 * Main screen: a ViewPager2 for the pages and a bottom navigation bar.
 */
public class MainActivityBindingImpl extends ActivityMainBinding {
  /**
   * There are no included layouts, so null is passed to mapBindings for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is the pager and slot 2 the navigation bar.
    sViewsWithIds.put(R.id.vp_main, 1);
    sViewsWithIds.put(R.id.nav_main, 2);
  }

  /**
   * This field shares its name with the constructor's View parameter. Inside the constructor,
   * this.root is the cast slot 0 and root is the raw view passed to setRootTag.
   */
  public final ConstraintLayout root;

  // dirty flag
  public long mDirtyFlags = -1L;

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the navigation view before the pager, which is the reverse of slot
    // order.
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]
    );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so it binds once on the next frame.
    invalidateAll();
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
        mDirtyFlags = 1;
  }
    requestRebind();
  }

  /**
   * The superclass was given zero local fields, so no change notice is ever handled here.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Returns true for every id without storing anything, so an unknown id looks accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
