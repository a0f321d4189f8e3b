/*
 * Concrete-field layer over AbstractDubberItemBinding for the dubber list item: all six views go
 * to the base constructor, and avatar is also kept here as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.AbstractDubberItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.model.bean.DubberBean;

public abstract class DubberItemBinding extends AbstractDubberItemBinding {
  public final ImageView avatar;

  public DubberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView avatar, RecyclerView emotionList, TextView audioTextView, TextView dubbingTextView, TextView emotionsView,
                              TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount, avatar, emotionList, audioTextView, dubbingTextView,
        emotionsView, nameView);
    this.avatar = avatar;
  }
}
