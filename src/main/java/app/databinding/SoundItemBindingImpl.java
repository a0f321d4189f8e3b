/*
 * Fills a sound list item from a SoundBean. setSound stores the bean, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits and, if either was
 * set, writes the title and duration string and passes the select flag to DataBindUtils.visible
 * for the playing animation.
 */
package app.databinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.SoundBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class SoundItemBindingImpl extends SoundItemBinding {

  /**
   * The player, download and check icons have no binding expression and sit in slots 4 to 6, after
   * the four bound views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_player, 4);
    sViewsWithIds.put(R.id.iv_item_download, 5);
    sViewsWithIds.put(R.id.iv_item_check, 6);
  }
  public long mDirtyFlags = -1L;

  public SoundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SoundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.root.setTag(null);
    this.playingAnimation.setTag(null);
    this.durationText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Puts the full-refresh bit in place of the -1 start value so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // A locked snapshot and reset, so a setSound during the pass is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean soundSelect = false;
    java.lang.String soundDurationStr = null;
    java.lang.String soundTitle = null;
    com.oxgrass.arch.model.bean.SoundBean sound = mSound;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean the select flag stays false and both texts are cleared.
        if (sound != null) {
          // read sound.select
          soundSelect = sound.getSelect();
          // read sound.durationStr
          soundDurationStr = sound.getDurationStr();
          // read sound.title
          soundTitle = sound.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindUtils.visible(this.playingAnimation, soundSelect);
      TextViewBindingAdapter.setText(this.durationText, soundDurationStr);
      TextViewBindingAdapter.setText(this.titleText, soundTitle);
    }
  }
  @Override
  public boolean hasPendingBindings() {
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setSound(SoundBean Sound) {
    this.mSound = Sound;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than BR.sound yields false, so the caller knows the value was not taken.
    if (BR.sound == variableId) {
      setSound((SoundBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
