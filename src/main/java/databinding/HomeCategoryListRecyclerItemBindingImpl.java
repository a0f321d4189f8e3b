/*
 * Binds one category row from a SoundCategoryBean: setCategory() stores the bean and sets bit 1,
 * and invalidateAll() sets bit 2. executeBindings() loads the icon URL and sets the title whenever
 * either bit is set. The constructor takes the root, icon and title from a three-slot array found
 * by binding tags, keeps them in its own fields and starts with a full rebind.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.HomeCategoryListRecyclerItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.SoundCategoryBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class HomeCategoryListRecyclerItemBindingImpl extends HomeCategoryListRecyclerItemBinding {
  /**
   * Both maps are null because the layout has no includes and every mapped view comes from a
   * binding tag.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = null;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;

  public final LinearLayoutCompat container;

  public final ImageView icon;

  public final TextView title;

  public HomeCategoryListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 3 must cover the bindings indexes 0 to 2 that the other constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  public HomeCategoryListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No views are passed up, because this class keeps them in its own fields instead.
    super(bindingComponent, root, 0
        );
    this.container = (LinearLayoutCompat) bindings[0] ;
    this.container.setTag(null);
    this.icon = (ImageView) bindings[1] ;
    this.icon.setTag(null);
    this.title = (TextView) bindings[2] ;
    this.title.setTag(null);
    setRootTag(root);
    // invalidateAll() runs after all three view fields are set, because executeBindings() reads them.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings(), since dirtyFlags starts at -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false ;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 replaces any earlier bits, and executeBindings() treats bits 1 and 2 alike, so nothing
      // is lost.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setCategory(SoundCategoryBean category) {
    // Stored before the bit is set, so the pass the bit triggers reads this bean.
    this.mCategory = category;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Notifies property listeners on this binding that the category variable changed.
    notifyPropertyChanged(BR.category);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setCategory that lands mid-rebind
    // leaves its bit set for the next pass. Example: flags 2 become 3 after setCategory. executeBindings() binds
    // because 3 & 0x3 != 0, and the field returns to 0.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SoundCategoryBean category = this.mCategory;
    java.lang.String categoryIcon = null;
    java.lang.String categoryTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null category leaves both values null, and they are still passed to the icon and title
      // views.
      if (category != null) {
        categoryIcon = category.getIcon();
        categoryTitle = category.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The gray play icon is the placeholder, resolved from the icon view's own context.
      DataBindUtils.loadImage(this.icon, categoryIcon, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_gray_play));
      TextViewBindingAdapter.setText(this.title, categoryTitle);
    }
  }

  /**
   * Always false: super is given zero local fields, so there is no observed field to react to.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, telling the caller this layout has no such variable.
    if (BR.category == variableId) {
      // The cast throws ClassCastException for a value that is neither a SoundCategoryBean nor
      // null.
      setCategory((SoundCategoryBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
