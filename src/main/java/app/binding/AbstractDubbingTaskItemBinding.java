/*
 * Holds the views of a dubbing-task list item: root, avatar, player icon, and the text, time and
 * nickname texts. The generated subclass reads the DubbingTaskInfoBean given to setDubbingTask and
 * writes it into the avatar, text, time and nickname views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean;

public abstract class AbstractDubbingTaskItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RoundedImageView avatarView;

    public final ImageView playerImage;

    public final TextView pureTextView;

    public final TextView timeView;

    public final TextView nicknameView;

    /**
     * Stays null until setDubbingTask assigns it. The subclass reads the dubber, text and mp3 task
     * through this reference, and getDubbingTask returns it as last set.
     */
    @Bindable
    protected DubbingTaskInfoBean mDubbingTask;

    public AbstractDubbingTaskItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, RoundedImageView avatarView,
        ImageView playerImage, TextView pureTextView, TextView timeView, TextView nicknameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.playerImage = playerImage;
        this.pureTextView = pureTextView;
        this.timeView = timeView;
        this.nicknameView = nicknameView;
    }

    public DubbingTaskInfoBean getDubbingTask() {
        return mDubbingTask;
    }

    public abstract void setDubbingTask(DubbingTaskInfoBean dubbingTask);
}
