/*
 * Search screen binding that wraps an included search-bar binding. mapBindings builds the included
 * layout into slot 2, and the constructor passes it to the base class and then uses it as
 * searchBar. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to that child, so the pair behaves as one. This binding binds no data itself, so its own flags
 * only record that a pass is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.databinding.SearchActivityBinding;
import com.ralvero.soundeffect.R;
import databinding.IncludedHeaderBinding;

public class SearchActivityBindingImpl extends SearchActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six entries match the slot count given to mapBindings. The include under the root (index 0)
    // lands in slot 2 together with its layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"include_sound_search_layout"}, new int[] {2}, new int[] {R.layout.include_sound_search_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rv_hot, 3);
    sViewsWithIds.put(R.id.srl_records, 4);
    sViewsWithIds.put(R.id.rv_music, 5);
  }

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  private long mDirtyFlags = -1L;

  public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field id 0, the one onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (IncludedHeaderBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Links searchBar to this binding as its containing binding before invalidateAll cascades to
    // it.
    setContainedBinding(this.searchBar);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    searchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the search bar keeps this binding pending even when its own flags are 0.
    if (searchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Any change reported for field 0 sets bit 1 and returns true; other ids are ignored.
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the search bar's pending bindings as part of this pass.
    executeBindingsOn(searchBar);
  }
}
