package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three stacked lists plus a title. Primary, secondary and tertiary hold rvTop, rvMiddle and
 * rvBottom, in that order.
 */
public abstract class CategoryFragmentBinding extends ViewDataBinding {
  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final RecyclerView tertiaryList;

  public final TextView titleText;

  public CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llTop, RecyclerView rvTop, RecyclerView rvMiddle, RecyclerView rvBottom,
      View top, TextView titleText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryList = rvTop;
    this.secondaryList = rvMiddle;
    this.tertiaryList = rvBottom;
    // titleText holds the titleText argument, not tvTitle.
    this.titleText = titleText;
  }
}
