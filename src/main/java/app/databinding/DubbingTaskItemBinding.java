/*
 * Adds root and avatar as typed fields over AbstractDubbingTaskItemBinding for a dubbing task list
 * item. Every view, these two included, also goes to the base constructor, where the remaining
 * view fields and the task variable used by DubbingTaskItemBindingImpl are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.AbstractDubbingTaskItemBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean;

public abstract class DubbingTaskItemBinding extends AbstractDubbingTaskItemBinding {
  public final ConstraintLayout root;

  public final RoundedImageView avatar;

  public DubbingTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout root, RoundedImageView avatar, ImageView playerIcon, TextView pureTextView,
                                   TextView timeView, TextView nicknameView) {
    super(_bindingComponent, _root, _localFieldCount, root, avatar, playerIcon, pureTextView, timeView,
        nicknameView);
    this.root = root;
    this.avatar = avatar;
  }
}
