/*
 * Fills a background-music list item from a BgmBean. setBgm stores the bean, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 for a full refresh. executeBindings later
 * takes and clears those bits under the lock and, when either is set, copies the bean's cover,
 * title and duration into the views.
 */
package app.databinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.BgmBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class BgmItemBindingImpl extends BgmItemBinding {

  /**
   * Maps the ids of views that carry no binding expression to their slots in the bindings array;
   * slots 0 to 3 hold the bound views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_item_player, 4);
    sViewsWithIds.put(R.id.iv_item_collect, 5);
    sViewsWithIds.put(R.id.tv_item_operation, 6);
  }
  public long mDirtyFlags = -1L;

  public BgmItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the four bound views plus the three id-only views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private BgmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.root.setTag(null);
    this.coverImage.setTag(null);
    this.durationText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Overwrites the initial -1 flags with the full-refresh bit so the first pass fills every
    // view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a setBgm racing with this pass sets its bit afterwards
    // and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bgmTitle = null;
    java.lang.String bgmDurationStr = null;
    java.lang.String bgmCover = null;
    com.oxgrass.arch.model.bean.BgmBean bgm = mBgm;
    int bgmDuration = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean the strings stay null and the duration stays 0, so the duration text
        // becomes "0秒" rather than empty; a duration of 45 yields "45秒".
        if (bgm != null) {
          // read bgm.title
          bgmTitle = bgm.getTitle();
          // read bgm.duration
          bgmDuration = bgm.getDuration();
          // read bgm.cover
          bgmCover = bgm.getCover();
        }


        // read (bgm.duration) + ("秒")
        bgmDurationStr = (bgmDuration) + ("秒");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindUtils.loadImage(this.coverImage, bgmCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_nav_mine_sel));
      TextViewBindingAdapter.setText(this.durationText, bgmDurationStr);
      TextViewBindingAdapter.setText(this.titleText, bgmTitle);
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
  public void setBgm(BgmBean Bgm) {
    this.mBgm = Bgm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bgm);
    super.requestRebind();
  }
  /* flag mapping
    flag 0 (0x1L): bgm
    flag 1 (0x2L): null
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.bgm == variableId) {
      setBgm((BgmBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
