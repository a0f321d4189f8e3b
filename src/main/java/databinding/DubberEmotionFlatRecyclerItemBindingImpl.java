/*
 * Binds an AudioBean's emotion title into the title text of a flat recycler item. The root, title,
 * picture and start background come from a four-slot bindings array, and the last two are found by
 * id. setAudio stores the bean and raises bit 1, and invalidateAll sets bit 2. executeBindings
 * consumes those bits under the lock and writes the title, or null when no audio is set. The
 * picture views are held by the base class and are not written here.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AudioItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.AudioBean;

import pl.droidsonroids.gif.GifImageView;

public class DubberEmotionFlatRecyclerItemBindingImpl extends AudioItemBinding {
  /**
   * Null, so no included layouts are mapped.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  // View ids mapped to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_item_pic, 2);
    viewsWithIds.put(R.id.iv_item_start_bg, 3);
  }

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;

  /**
   * Slot 0. Its tag is cleared and setRootTag attaches this binding to it.
   */
  public final ConstraintLayout rootLayout;

  public DubberEmotionFlatRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 4 must cover every bindings index the other constructor reads, 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  public DubberEmotionFlatRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, so onFieldChange returns false for everything. Slot 1 is the title
    // text, found by its binding tag.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (GifImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // invalidateAll() comes last, after every view field is assigned, because executeBindings() reads those fields.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero value counts as pending work.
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
      // Assigns rather than ORs, because a full rebind already covers a pending setAudio.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setAudio(AudioBean audio) {
    // The bean is stored before the bit is raised, so the pass that sees bit 1 reads this audio.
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
    // The flags are copied and cleared under the lock, so a setAudio that runs during the rebind
    // sets its bit again instead of losing it. Example: after construction the flags are 2, and
    // setAudio makes them 3. The next executeBindings() sees 3 & 0x3 != 0 and rebinds; a later executeBindings() sees 0 and
    // leaves the views alone.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AudioBean audio = this.mAudio;
    java.lang.String audioEmotionTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no audio bound, null is still passed to the title view rather than skipped.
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
    // Other ids return false. A value that is not an AudioBean fails at the cast.
    if (BR.audio == variableId) {
      setAudio((AudioBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
