/*
 * Fills a dubber list item from the bean held in the inherited mDubber field. setDubber stores the
 * bean, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings consumes
 * both bits and writes the avatar, emotions string and name into their views. The emotion list and
 * the other two text views are looked up by id but never written here.
 */
package app.databinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.DubberBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class DubberItemBindingImpl extends DubberItemBinding {

  /**
   * Ids for views with no binding expression, placed after the four bound slots 0 to 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_item_audio_text, 4);
    sViewsWithIds.put(R.id.tv_item_dubbing, 5);
    sViewsWithIds.put(R.id.rv_item_emotion, 6);
  }
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DubberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DubberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.avatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emotionsView.setTag(null);
    this.nameView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with the full-refresh bit, so the first pass binds all three target
    // views.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed in one locked step, so a concurrent setDubber schedules a new pass
    // rather than being cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dubberName = null;
    java.lang.String dubberIcon = null;
    java.lang.String emotions = null;
    com.oxgrass.arch.model.bean.DubberBean dubberHolder = mDubber;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null dubber leaves all three strings null; the name and emotions views are then cleared,
      // and the avatar gets a null url along with the placeholder drawable.
      if (dubberHolder != null) {
        // dubber.getName()
        dubberName = dubberHolder.getName();
        // dubber.getAvatar()
        dubberIcon = dubberHolder.getAvatar();
        // dubber.getEmotionsStr()
        emotions = dubberHolder.getEmotionsStr();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindUtils.loadImage(this.avatar, dubberIcon, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_dubber_avatar_placeholder));
      TextViewBindingAdapter.setText(this.emotionsView, emotions);
      TextViewBindingAdapter.setText(this.nameView, dubberName);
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
  public void setDubber(DubberBean Dubber) {
    this.mDubber = Dubber;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dubber);
    super.requestRebind();
  }
  /* flag mapping
    flag 0 (0x1L): dubber
    flag 1 (0x2L): null
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.dubber == variableId) {
      setDubber((DubberBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
