/*
 * Binds a CopywritingListBean into a list row: cover image, title and duration text. setItem or
 * setVariable stores the bean and raises bit 0, and invalidateAll sets bit 1. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it reads cover, duration and
 * title from the bean and writes all three views in one pass.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.CopywritingItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.CopywritingListBean;

public class CopywritingListRecyclerItemBindingImpl extends CopywritingItemBinding {

  /**
   * No includes: slots 0 to 3 are found by layout tags and slot 4 by the id in viewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Only the extract text needs an id lookup; it lands in slot 4, which the constructor passes
    // on as bindings[4].
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_item_extract, 4);
  }

  public final TextView duration;

  public CopywritingListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, 0 through 4, cover every index the three-argument constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public CopywritingListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows CopywritingItemBinding: root from slot 0, cover from slot 1, the
    // extract text from slot 4 and the title from slot 2.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]);
    // Tags are cleared only on the views found by tag; the extract text in slot 4 was found by id.
    this.container.setTag(null);
    this.coverImage.setTag(null);
    // The duration view in slot 3 is held by this class rather than the parent type.
    this.duration = (android.widget.TextView) bindings[3];
    this.duration.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 2 replaces a pending item bit, which mask 0x3 treats the same way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Starts as all ones; the invalidateAll() call at the end of the constructor overwrites it with the
   * rebind-all bit alone.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): rebind all
    flag mapping end*/
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing happen in one locked step, so a setItem during this pass keeps its
      // bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CopywritingListBean item = mItem;
    String itemCover = null;
    String durationitemStr = null;
    String itemTitle = null;
    String durationText = null;

    // Mask 0x3 is item (0x1) plus rebind all (0x2). With a null item, the cover and title stay
    // null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        itemCover = item.getCover();
        durationitemStr = item.getDurationStr();
        itemTitle = item.getTitle();
      }

      // The duration line is a fixed prefix followed by the bean's duration string.
      durationText = "\u89c6\u9891\u65f6\u957f\uff1a" + durationitemStr;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Loads the cover through DataBindUtils.loadImage, passing a square placeholder drawable
      // resolved from the cover view's own context.
      com.oxgrass.arch.utils.DataBindUtils.loadImage(this.coverImage, itemCover,
          AppCompatResources.getDrawable(coverImage.getContext(),
            com.ralvero.soundeffect.R.drawable.icon_square_placeholder));
      TextViewBindingAdapter.setText(this.duration, durationText);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
    }
  }

  @Override
  public void setItem(CopywritingListBean Item) {
    // The bean is stored before the bit is raised, so a pass that sees bit 0 also reads this bean.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false and changes nothing.
    if (BR.item == variableId) {
      setItem((CopywritingListBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
