/*
 * Writes an AudioBean's emotion title into the title text of a recycler card item. Four slots come
 * from mapBindings: the root at 0, the title at 1, and the picture and start background at 2 and
 * 3, found by id. setAudio raises bit 1 and invalidateAll sets bit 2, and both request a rebind.
 * executeBindings takes and clears the bits under the lock and, when either is set, writes the
 * title or null. The two image views are only handed to the base class.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AudioCardBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.AudioBean;

import pl.droidsonroids.gif.GifImageView;

public class DubberEmotionRecyclerItemBindingImpl extends AudioCardBindingBase {
  /**
   * No included layouts, so only tagged and id-mapped views fill the slots.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  // View ids mapped to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_item_pic, 2);
    viewsWithIds.put(R.id.iv_item_start_bg, 3);
  }

  /**
   * Slot 0, attached to this binding by setRootTag in the constructor.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;


  public DubberEmotionRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 4 must cover every bindings index the other constructor reads, 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  /**
   * Slots 2 and 3 come from viewsWithIds, slot 1 is the title text and slot 0 is the root. super
   * therefore receives 2, 3 and 1 in the order of its parameters.
   */
  public DubberEmotionRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, matching onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (GifImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // invalidateAll() runs only after rootLayout is set and titleText's tag is cleared, because executeBindings() reads
    // titleText.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit means a pass is still due.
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
      // Overwrites any pending bit, since bit 2 alone makes the next pass rewrite the title.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setAudio(AudioBean audio) {
    // Stored before the bit is set, so a pass that sees bit 1 reads this bean.
    this.mAudio = audio;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.audio);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setAudio that arrives mid-rebind is
    // kept for the next pass. Example: 2 after construction, 3 after setAudio. executeBindings() binds the title
    // and leaves 0.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, so the whole pass uses one bean.
    AudioBean audio = this.mAudio;
    java.lang.String audioEmotionTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null audio still sends null to the title view rather than skipping it.
      if (audio != null) {
        audioEmotionTitle = audio.getEmotionTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, audioEmotionTitle);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false, so the caller can look elsewhere. A value of the wrong type fails at
    // the cast.
    if (BR.audio == variableId) {
      setAudio((AudioBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
