package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final RecyclerView categoryList;

  public final RecyclerView soundList;

  public final RecyclerView composeList;

  /**
   * This is the binding of an included layout, not a view; the header's own views are reached
   * through it.
   */
  public final IncludedHeaderBinding header;

  public final SmartRefreshLayout refreshLayout;

  public final TextView titleText;

  /**
   * image, topView, countText and emptyText are accepted but not stored. Subclasses must still
   * pass them in these positions.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView categoryList, RecyclerView soundList,
      RecyclerView composeList, IncludedHeaderBinding header, SmartRefreshLayout refreshLayout,
      View topView, TextView titleText, TextView countText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.soundList = soundList;
    this.composeList = composeList;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
