/*
 * Shows one dubbing task as a list row: the dubber's avatar and nickname, the task's plain text,
 * and the creation time of its mp3 task. setDubbingTask stores the bean in the inherited
 * mDubbingTask, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits and, when either is set, walks the bean down to its nested objects and
 * writes the four values.
 */
package app.databinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class DubbingTaskItemBindingImpl extends DubbingTaskItemBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the player icon lacks a binding expression; it takes slot 5, after the bound root,
    // avatar and three text views in slots 0 to 4.
    sViewsWithIds.put(R.id.iv_item_player, 5);
  }
  public long mDirtyFlags = -1L;

  public DubbingTaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DubbingTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.root.setTag(null);
    this.avatar.setTag(null);
    this.pureTextView.setTag(null);
    this.timeView.setTag(null);
    this.nicknameView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The full-refresh bit replaces the -1 start value so all four targets are filled on the first
    // pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared in one locked step; a setter that runs during the pass adds its
    // bit afterwards and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dubbingTaskDubberNickname = null;
    java.lang.String dubbingTaskDubberAvatar = null;
    java.lang.String createTime = null;
    com.oxgrass.arch.model.bean.DubbingTaskInfoBean dubbingTask = mDubbingTask;
    com.oxgrass.arch.model.bean.DubberConciseBean dubbingTaskDubber = null;
    java.lang.String dubbingTaskPureTxt = null;
    com.oxgrass.arch.model.bean.TaskFormatBean dubbingTaskMp3Task = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // Each level is null-checked before the next is read. A task whose mp3Task is null still
        // shows its text and dubber, but the time view is cleared; a null task clears all three
        // texts and passes a null url with the placeholder.
        if (dubbingTask != null) {
          // read dubbingTask.dubber
          dubbingTaskDubber = dubbingTask.getDubber();
          // read dubbingTask.pureTxt
          dubbingTaskPureTxt = dubbingTask.getPureTxt();
          // read dubbingTask.mp3Task
          dubbingTaskMp3Task = dubbingTask.getMp3Task();
        }


        if (dubbingTaskDubber != null) {
          // read dubbingTask.dubber.nickname
          dubbingTaskDubberNickname = dubbingTaskDubber.getNickname();
          // read dubbingTask.dubber.avatar
          dubbingTaskDubberAvatar = dubbingTaskDubber.getAvatar();
        }

        if (dubbingTaskMp3Task != null) {
          // read dubbingTask.mp3Task.createTime
          createTime = dubbingTaskMp3Task.getCreateTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindUtils.loadImage(this.avatar, dubbingTaskDubberAvatar, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_dubber_avatar_placeholder));
      TextViewBindingAdapter.setText(this.pureTextView, dubbingTaskPureTxt);
      TextViewBindingAdapter.setText(this.timeView, createTime);
      TextViewBindingAdapter.setText(this.nicknameView, dubbingTaskDubberNickname);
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
  public void setDubbingTask(DubbingTaskInfoBean DubbingTask) {
    this.mDubbingTask = DubbingTask;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dubbingTask);
    super.requestRebind();
  }
  /* flag mapping
    flag 0 (0x1L): dubbingTask
    flag 1 (0x2L): null
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.dubbingTask == variableId) {
      setDubbingTask((DubbingTaskInfoBean) variable);
    } else {
      return false;
    }
    return true;
  }
}
