/*
 * Binding for a list item that writes a SoundBean's title and duration into two text views and
 * passes three id-mapped views and the root to the base. setItem stores the bean, sets bit 0x1,
 * notifies property 2 and requests a rebind; executeBindings then reads the bean and writes both
 * texts whenever bit 0x1 or 0x2 is set. setVariable sends BR.item to setItem and rejects other
 * ids.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.SoundsFlatListRecyclerItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.SoundBean;

public class SoundsFlatListRecyclerItemBindingImpl extends SoundsFlatListRecyclerItemBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  // View ids mapped to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not listed here; mapBindings finds those text views by their binding tags
    // rather than by id.
    viewsWithIds.put(R.id.iv_item_player, 3);
    viewsWithIds.put(R.id.iv_item_download, 4);
    viewsWithIds.put(R.id.fl_item_player, 5);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView durationText;
  public final android.widget.TextView titleText;

  // Bit 0: bound bean changed; bit 1: full rebind requested.
  public long dirtyFlags = -1L;


  public SoundsFlatListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 must cover bindings indexes 0 to 5 read by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  /**
   * Slots 3 to 5 come from viewsWithIds. Slot 1 is durationText, slot 2 is titleText and slot 0
   * is the root.
   */
  public SoundsFlatListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives slots 4, 3, 5 and 0 in that order; the root is also kept here as
    // rootLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.durationText = (TextView) bindings[1];
    // Each view's mapping tag is cleared once it has been captured.
    this.durationText.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    // invalidateAll() is called last so that executeBindings() finds durationText and titleText already assigned.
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
      // Bit 0x2 alone passes the 0x3 mask in executeBindings, so both texts are written even when
      // no item has been set.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(SoundBean sound) {
    // Only the flag update is synchronized; the item field itself is written outside the lock.
    this.mItem = sound;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Observers of property id 2 hear of the change before the rebind is queued.
    notifyPropertyChanged(2);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setItem made during the rebind sets
    // its bit again for the next pass. Example: flags 2 after construction and 3 after setSound.
    // executeBindings() binds both texts, then a call with 0 skips them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SoundBean sound = this.mItem;
    java.lang.String soundTitle = null;
    java.lang.String soundDurationStr = null;

    // Example: setItem after a finished rebind leaves flags 1, and 1 & 3 = 1, so both texts are
    // refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no sound bound, both texts receive null instead of being left untouched.
      if (sound != null) {
        soundTitle = sound.getTitle();
        soundDurationStr = sound.getDurationStr();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText returns without writing when the new text matches the
      // current one.
      TextViewBindingAdapter.setText(this.durationText, soundDurationStr);
      TextViewBindingAdapter.setText(this.titleText, soundTitle);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // A value that is not a SoundBean makes this cast throw ClassCastException.
      setItem((SoundBean) variable);
    }
    else {
      // Any other id is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }
}
