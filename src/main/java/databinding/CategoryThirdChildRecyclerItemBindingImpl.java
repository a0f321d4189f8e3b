/*
 * Binds a SoundCategoryBean's title into titleText inside a LinearLayoutCompat row. setCategory or
 * setVariable stores the bean, raises dirty bit 0 and asks for a rebind, while invalidateAll sets
 * bit 1. executeBindings later takes and clears the flags under the instance lock and writes the
 * title when either bit is set. hasPendingBindings reports whether any bit is still waiting.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SoundCategoryBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundCategoryBean;

public class CategoryThirdChildRecyclerItemBindingImpl extends SoundCategoryBindingBase {
  /**
   * With no included layouts and viewsWithIds also null, mapBindings finds both views only by
   * their layout tags.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = null;

  /**
   * Slot 0 of the bindings array, the row's root; only its tag is cleared, and nothing is bound to
   * it.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat container;
  /**
   * Slot 1, the only view executeBindings writes to.
   */
  public final android.widget.TextView titleText;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;


  public CategoryThirdChildRecyclerItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The 2 must cover bindings indexes 0 and 1 read by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  public CategoryThirdChildRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero as the count of locally observed fields.
    super(bindingComponent, root, 0
        );
    this.container = (LinearLayoutCompat) bindings[0] ;
    // Clears the layout tag that was used to find this view during mapBindings; setRootTag then
    // stores this binding on the root.
    this.container.setTag(null);
    this.titleText = (TextView) bindings[1] ;
    this.titleText.setTag(null);
    setRootTag(root);
    // invalidateAll() comes after container and titleText are assigned, because executeBindings() writes to titleText.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The check takes the same lock as the writers of dirtyFlags, so it sees bits set by
    // setCategory on another thread.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false ;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 drops a pending bit 0, and nothing is lost because executeBindings treats bits
      // 0 and 1 alike through mask 0x3.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setCategory(SoundCategoryBean category) {
    // The bean is stored before the bit is raised, so a pass that sees bit 0 also reads the new
    // bean.
    this.mCategory = category;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.category);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setCategory during the rebind
    // keeps its bit for the next pass. Example: flags 2, then 3 after setCategory. 3 & 0x3 != 0
    // binds the title, and the field ends at 0.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SoundCategoryBean category = this.mCategory;
    java.lang.String categoryTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no category bound, the title still receives null.
      if (category != null) {
        categoryTitle = category.getTitle();
      }
    }
    // Uses the same mask as the check above, so the text is written in exactly the passes that
    // computed categoryTitle.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, categoryTitle);
    }
  }

  /**
   * Always false, since super gets zero local fields to observe.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false without touching state, telling the caller this layout
    // has no such variable.
    if (BR.category == variableId) {
      setCategory((SoundCategoryBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
