package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a title and a tip. itemList is rvMainAction, firstText is tvTitle, and secondText is
 * tvTip.
 */
public abstract class ShowSoundEffectListDialogBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  public final TextView firstText;

  public final TextView secondText;

  public ShowSoundEffectListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMainAction, TextView tvTitle, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = rvMainAction;
    this.firstText = tvTitle;
    this.secondText = tvTip;
  }
}
