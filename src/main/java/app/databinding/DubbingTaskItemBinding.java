package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean;

/**
 * Views of one dubbing-task list item. avatar, nicknameView, pureTextView and timeView are filled
 * from mDubbingTask; root and playerIcon are only exposed.
 */
public abstract class DubbingTaskItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RoundedImageView avatar;

  public final ImageView playerIcon;

  public final TextView pureTextView;

  public final TextView timeView;

  public final TextView nicknameView;

  /**
   * Assign through setDubbingTask, so that the dirty flag is raised and a rebind is requested. A
   * direct write does neither.
   */
  public DubbingTaskInfoBean mDubbingTask;

  public DubbingTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout root, RoundedImageView avatar, ImageView playerIcon, TextView pureTextView,
                                   TextView timeView, TextView nicknameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.playerIcon = playerIcon;
    this.pureTextView = pureTextView;
    this.timeView = timeView;
    this.nicknameView = nicknameView;
  }

  public abstract void setDubbingTask(DubbingTaskInfoBean dubbingTask);
}
