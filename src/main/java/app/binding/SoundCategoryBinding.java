package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundCategoryBean;

public class SoundCategoryBinding extends SoundCategoryBindingBase {
  public static final ViewDataBinding.g_2 includes = null;

  public static final SparseIntArray viewsWithIds = null;

  public final androidx.appcompat.widget.LinearLayoutCompat container;
  public final android.widget.TextView titleText;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;


  public SoundCategoryBinding(x0.e_2 bindingComponent,
      View root) {
    // The 2 must cover bindings indexes 0 and 1 read by the other constructor.
    this(bindingComponent, root, G(bindingComponent, root, 2, includes, viewsWithIds));
  }
  public SoundCategoryBinding(x0.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (LinearLayoutCompat) bindings[0] ;
    this.container.setTag(null);
    this.titleText = (TextView) bindings[1] ;
    this.titleText.setTag(null);
    O(root);
    // D() comes after container and titleText are assigned, because m() writes to titleText.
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
    this.mCategory = category;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.L();
  }


  @Override
  public void m() {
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
    if ((dirtyFlags & 0x3L) != 0) {
      y0.b.g(this.titleText, categoryTitle);
    }
  }

  /**
   * Always false, since super gets zero local fields to observe.
   */
  @Override
  public boolean H(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
