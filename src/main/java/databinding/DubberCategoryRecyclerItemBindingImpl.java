/*
 * Binds a DubberCategoryBean's title into the name text of a recycler item. setDubberCategory
 * stores the bean, raises bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes the bits under the lock. If either bit is set, it writes the title to
 * nameText, or null when no category is set.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BaseDubberCategoryBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.DubberCategoryBean;

/**
 * Item with only a root and one name text, bound from a dubber category.
 */
public class DubberCategoryRecyclerItemBindingImpl extends BaseDubberCategoryBinding {
  /**
   * There are no included layouts, so mapBindings fills the two slots from binding tags alone.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no views are looked up by id. The two slots are the root and the name text.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout root;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public DubberCategoryRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public DubberCategoryRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // The tag was only needed to find the view during mapping.
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit means a binding pass is still due.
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
        // 0x2 marks full invalidation; setDubberCategory adds 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDubberCategory(DubberCategoryBean category) {
    // The bean is stored before the bit is raised, so a pass that sees 0x1 reads this category.
    this.mDubberCategory = category;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // The flag is set before notifying, so a rebind triggered by the notification already sees it.
    notifyPropertyChanged(BR.dubberCategory);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a change during binding schedules a new pass
    // instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The field is read once. A null category binds a null title to the text.
    DubberCategoryBean dubberCategory = mDubberCategory;
    java.lang.String dubberCategoryTitle = null;
    // 0x1: category set, 0x2: everything invalidated
    if ((dirtyFlags & 0x3L) != 0 && dubberCategory != null) {
        // read dubberCategory.title
        dubberCategoryTitle = dubberCategory.getTitle();
    }
    // Example: setDubberCategory(null) leaves the flags at 0x1 and the title null, so the name
    // text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, dubberCategoryTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false, so the caller can try elsewhere. A value that is not a
    // DubberCategoryBean fails at the cast.
    if (BR.dubberCategory == variableId) {
      setDubberCategory((DubberCategoryBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
