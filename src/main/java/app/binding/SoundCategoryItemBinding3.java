package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.SoundCategoryBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class SoundCategoryItemBinding3 extends SoundCategoryItemBinding2 {
  public static final ViewDataBinding.g_2 includes = null;

  public static final SparseIntArray viewsWithIds = null;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;

  public final LinearLayoutCompat container;

  public final ImageView icon;

  public final TextView title;

  public SoundCategoryItemBinding3(x0.e_2 bindingComponent, View root) {
    // The 3 must cover the bindings indexes 0 to 2 that the other constructor reads.
    this(bindingComponent, root, G(bindingComponent, root, 3, includes, viewsWithIds));
  }
  public SoundCategoryItemBinding3(x0.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (LinearLayoutCompat) bindings[0] ;
    this.container.setTag(null);
    this.icon = (ImageView) bindings[1] ;
    this.icon.setTag(null);
    this.title = (TextView) bindings[2] ;
    this.title.setTag(null);
    O(root);
    // D() runs after all three view fields are set, because m() reads them.
    D();
  }

  @Override
  public boolean C() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false ;
  }

  @Override
  public void D() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    L();
  }

  @Override
  public void setCategory(SoundCategoryBean category) {
    this.category = category;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.L();
  }


  @Override
  public void m() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setCategory that lands mid-rebind
    // leaves its bit set for the next pass. Example: flags 2 become 3 after setCategory. m() binds
    // because 3 & 0x3 != 0, and the field returns to 0.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SoundCategoryBean category = this.category;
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
      DataBindUtils.loadImage(this.icon, categoryIcon, m.a.d(this.icon.getContext(), R.drawable.icon_gray_play));
      y0.b.g(this.title, categoryTitle);
    }
  }

  /**
   * Always false: super is given zero local fields, so there is no observed field to react to.
   */
  @Override
  public boolean H(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
