/*
 * Binds a DubbingTaskInfoBean to a dubbing-task list item. The constructor finds six views and
 * marks everything dirty. setDubbingTask stores the bean and requests a rebind, and
 * executeBindings walks from the task into its dubber and mp3 task to fill the avatar, text, time
 * and nickname views. mDirtyFlags is the state shared by these methods, and it is read and cleared
 * only inside synchronized blocks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class DubbingTaskItemBindingImpl extends AbstractDubbingTaskItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the player icon is found by id alone, at slot 5. Slots 0 to 4 are the root and the
        // four bound views.
        sViewsWithIds.put(R.id.iv_item_player, 5);
    }
    // variables
    public long mDirtyFlags = -1L;

    public DubbingTaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are the highest index, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    public DubbingTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the parent constructor's parameters. For example,
        // slot 2 is the pure text view and slot 4 is the time view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The player icon is left out here because it is found by id rather than by a binding tag.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.pureTextView.setTag(null);
        this.timeView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // The forced first pass runs with mDubbingTask null, so all four views receive null.
        invalidateAll();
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
            // The value 2 lies inside the mask 3 checked in executeBindings(), so a reset forces a full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A setDubbingTask call that lands during
        // binding therefore sets its bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dubbingTaskDubberNickname = null;
        java.lang.String dubbingTaskDubberAvatar = null;
        com.oxgrass.arch.model.bean.TaskFormatBean dubbingTaskMp3Task = null;
        com.oxgrass.arch.model.bean.DubbingTaskInfoBean dubbingTask = mDubbingTask;
        java.lang.String dubbingTaskPureTxt = null;
        java.lang.String dubbingTaskMp3TaskCreateTime = null;
        com.oxgrass.arch.model.bean.DubberConciseBean dubbingTaskDubber = null;

        // Each nested object is read only after its own null check. A task with text but no dubber
        // still shows the text while the nickname and avatar stay null.
        if ((dirtyFlags & 3L) != 0) {


                if (dubbingTask != null) {
                    // read dubbingTask.dubber
                    dubbingTaskDubber = dubbingTask.getDubber();
                    // read dubbingTask.pureTxt
                    dubbingTaskPureTxt = dubbingTask.getPureTxt();
                    // read dubbingTask.mp3Task
                    dubbingTaskMp3Task = dubbingTask.getMp3Task();
                }
            // A null dubber leaves both nickname and avatar null. This check sits outside the task
            // check because a null task also leaves the dubber null.
            if(dubbingTaskDubber != null) {
                // read dubbingTask.dubber.nickname
                dubbingTaskDubberNickname = dubbingTaskDubber.getNickname();
                // read dubbingTask.dubber.avatar
                dubbingTaskDubberAvatar = dubbingTaskDubber.getAvatar();
            }


                // The creation time comes from the mp3 task. If that task is missing, the time
                // view is cleared.
                if (dubbingTaskMp3Task != null) {
                    // read dubbingTask.mp3Task.createTime
                    dubbingTaskMp3TaskCreateTime = dubbingTaskMp3Task.getCreateTime();
                }
        }
        // The same mask 3 covers both setter-driven and reset-driven passes. Every bound view is
        // written whenever either bit is set.
        if ((dirtyFlags & 3L) != 0) {

            DataBindUtils.loadImage(this.avatarView, dubbingTaskDubberAvatar, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            TextViewBindingAdapter.setText(this.pureTextView, dubbingTaskPureTxt);
            TextViewBindingAdapter.setText(this.timeView, dubbingTaskMp3TaskCreateTime);
            TextViewBindingAdapter.setText(this.nicknameView, dubbingTaskDubberNickname);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setDubbingTask(DubbingTaskInfoBean DubbingTask) {
        this.mDubbingTask = DubbingTask;
        synchronized(this) {
            // Bit 1 marks the task as changed. It is cleared only when executeBindings() takes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
