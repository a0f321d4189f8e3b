/*
 * Binds one picture row to a PicBean. setItem stores the bean and sets bit 0, and invalidateAll
 * sets bit 1. Either bit makes executeBindings pick the selected or default check icon from the
 * bean's select flag and load the bean's picture URL into picView with a square placeholder. No
 * view is found by id: viewsWithIds is null, so all three slots come from tags in the layout.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.MaterialPicRecyclerItemBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.PicBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class MaterialPicRecyclerItemBindingImpl extends MaterialPicRecyclerItemBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = null;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;


  public MaterialPicRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 3 must cover bindings indexes 0 to 2 used by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  public MaterialPicRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the check icon and slot 1 the rounded picture. This class then reads them as
    // iconImage and picView.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (RoundedImageView) bindings[1]
        );
    this.iconImage.setTag(null);
    this.picView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll() is called only after the view fields and tags are set, because executeBindings() reads iconImage and
    // picView.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
      // Bit 0 need not be kept, because every test in executeBindings uses mask 0x3, which
      // includes bit 1.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(PicBean item) {
    this.mItem = item;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Property id 2 is sent to notifyPropertyChanged for the item, and then a rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setItem arriving during the rebind is
    // not lost. Example: flags 2, then 3 after setItem, so executeBindings() rebinds and the field drops to 0.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PicBean pic = this.mItem;
    Drawable iconImageAndroidDrawableIcPicCheckSelIconImageAndroidDrawableIcPicCheckDef = null;
    java.lang.String picPicUrl = null;
    boolean picSelect = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (pic != null) {
        picSelect = pic.getSelect();
        picPicUrl = pic.getPicUrl();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Bits 0x8 and 0x4 record the chosen branch only in the local copy. The field is already
        // cleared and nothing later reads them.
        dirtyFlags |= picSelect ? 0x8L: 0x4L;
      }
      // An unset or null pic leaves picSelect false, so icon_pic_check_def is chosen.
      if (picSelect) {
          iconImageAndroidDrawableIcPicCheckSelIconImageAndroidDrawableIcPicCheckDef = AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_pic_check_sel);
      } else {
          iconImageAndroidDrawableIcPicCheckSelIconImageAndroidDrawableIcPicCheckDef = AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_pic_check_def);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageAndroidDrawableIcPicCheckSelIconImageAndroidDrawableIcPicCheckDef);
      // The placeholder is resolved on every pass and passed to DataBindUtils.loadImage along with
      // the URL, which is null when no bean is set.
      DataBindUtils.loadImage(this.picView, picPicUrl, AppCompatResources.getDrawable(this.picView.getContext(), R.drawable.icon_square_placeholder));
    }
  }

  /**
   * Always false: zero local fields are passed to super, so nothing is observed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A value of another type makes the cast throw ClassCastException. A null value passes through
    // to setItem and shows the default icon.
    if (BR.item == variableId) {
      setItem((PicBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
