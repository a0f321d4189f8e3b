/*
 * Abstract base binding holding a RecyclerView and two text views as public final fields, each
 * copied once from a constructor argument whose name differs from the field it fills.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a title and a tip. rvSoundEffect is rvMainAction, tvSoundEffectCount is tvTitle, and tvName is
 * tvTip.
 */
public abstract class ShowSoundEffectListDialogBinding extends ViewDataBinding {
  public final RecyclerView rvSoundEffect;

  public final TextView tvSoundEffectCount;

  public final TextView tvName;

  /**
   * The subclass passes slots 1, 2 and 3 in this order.
   */
  public ShowSoundEffectListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMainAction, TextView tvTitle, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSoundEffect = rvMainAction;
    this.tvSoundEffectCount = tvTitle;
    this.tvName = tvTip;
  }
}
