package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.model.bean.DubberBean;

/**
 * Views of one dubber list item. Only avatar, nameView and emotionsView are filled from mDubber;
 * emotionList, audioTextView and dubbingTextView are only exposed.
 */
public abstract class DubberItemBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final RecyclerView emotionList;

  public final TextView audioTextView;

  public final TextView dubbingTextView;

  public final TextView emotionsView;

  public final TextView nameView;

  /**
   * Assign through setDubber. Writing the field directly raises no dirty flag and requests no
   * rebind.
   */
  public DubberBean mDubber;

  public DubberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView avatar, RecyclerView emotionList, TextView audioTextView, TextView dubbingTextView, TextView emotionsView,
                              TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.emotionList = emotionList;
    this.audioTextView = audioTextView;
    this.dubbingTextView = dubbingTextView;
    this.emotionsView = emotionsView;
    this.nameView = nameView;
  }

  public abstract void setDubber(DubberBean dubber);
}
