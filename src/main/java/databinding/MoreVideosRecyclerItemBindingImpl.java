/*
 * Binds one MoreVideoBean to a list item. setVideo stores the bean and sets dirty bit 0x1, and the
 * next executeBindings pass loads the poster into the cover and writes the title. Construction
 * sets the rebind-all bit, so the first pass updates both views even before any bean is set, using
 * null values. Dirty flags are read and cleared under the object lock, so a setVideo that arrives
 * during a pass leaves its bit for the following pass.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.MoreVideoBean;

public class MoreVideosRecyclerItemBindingImpl extends MoreVideosRecyclerItemBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // No includes and no id lookups are declared; the only slots read below are 0 to 2.
    viewsWithIds = null;
  }

  public final ConstraintLayout mboundView0;

  public MoreVideosRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 covers bindings[0] through bindings[2].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  /**
   * Slot 0 is the ConstraintLayout root, 1 the cover and 2 the title. The local field count of 0
   * means this binding observes no fields, which is why onFieldChange always returns false.
   */
  public MoreVideosRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The layout tags used for mapping are cleared once each view has been captured.
    this.cover.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Only the rebind-all bit survives; the all-ones initial value is replaced here during
      // construction.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): rebind all
    flag mapping end*/
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing inside one lock means a flag set by another thread after this point
      // survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MoreVideoBean video = this.mVideo;
    java.lang.String videoTitle = null;
    java.lang.String videoPoster = null;

    // Mask 0x3 is video (0x1) plus rebind all (0x2). A null video sends a null poster and a null
    // title to the views, and the cover gets the square placeholder.
    if ((dirtyFlags & 0x3L) != 0) {

        if(video != null) {
            videoTitle = video.getTitle();
            videoPoster = video.getPoster();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder drawable is fetched on every pass and handed to loadImage together with
      // the poster, which may be null.
      com.oxgrass.arch.utils.DataBindUtils.loadImage(this.cover, videoPoster, AppCompatResources.getDrawable(cover.getContext(), com.ralvero.soundeffect.R.drawable.icon_square_placeholder));
      TextViewBindingAdapter.setText(this.titleText, videoTitle);
    }
  }

  @Override
  public void setVideo(MoreVideoBean Video) {
    this.mVideo = Video;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // setVideo returns before the views change, because requestRebind only schedules
    // executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller knows the variable does not belong to
    // this layout.
    if (BR.video == variableId) {
      setVideo((MoreVideoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
