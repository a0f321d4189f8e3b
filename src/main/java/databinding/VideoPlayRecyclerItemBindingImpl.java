/*
 * Binding for the dubbing video item. mapBindings fills nine slots from the root and eight ids,
 * and the second constructor casts them to the parent's views and keeps the ConstraintLayout root.
 * With no variables or expressions, the dirty flag only marks one outstanding pass; invalidateAll
 * sets it and executeBindings clears it.
 */
package databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.ralvero.soundeffect.SampleCoverVideo;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Dubbing detail screen: a video player, dubber avatars, name, share and collect views. It has no
 * data variables.
 */
public class VideoPlayRecyclerItemBindingImpl extends VideoPlayRecyclerItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Created at declaration and filled in the static block before any constructor reads it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8, with slot 0 as the root. The constructor casts use these numbers.
    sViewsWithIds.put(R.id.video_player, 1);
    sViewsWithIds.put(R.id.iv_dubber_avatar, 2);
    sViewsWithIds.put(R.id.iv_collect, 3);
    sViewsWithIds.put(R.id.tv_share, 4);
    sViewsWithIds.put(R.id.iv_foot_dubber_avatar, 5);
    sViewsWithIds.put(R.id.tv_dubber_name, 6);
    sViewsWithIds.put(R.id.tv_video_txt, 7);
    sViewsWithIds.put(R.id.tv_same_dubbing, 8);
  }

  public final ConstraintLayout root;

  // dirty flag
  public long mDirtyFlags = -1L;

  public VideoPlayRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root plus eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public VideoPlayRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is collect icon, avatar, foot avatar, name, then slot 8 (tv_same_dubbing) as
    // shareText. tv_share (slot 4) goes to the tvShare parameter, and the video player is last.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (RoundedImageView) bindings[2], (RoundedImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[7], (SampleCoverVideo) bindings[1]
    );
    // this.root is the field. The cast throws ClassCastException if the layout root is not a
    // ConstraintLayout.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Here root is the constructor's View parameter, which shadows the field of the same name.
    setRootTag(root);
    invalidateAll();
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
        // Any nonzero value works: no code in this class reads the bits, and hasPendingBindings
        // only tests for zero.
        mDirtyFlags = 1;
  }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change is declined.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing is the whole pass, because the layout binds no expressions.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts every id and stores nothing.
    return variableSet;
  }
}
