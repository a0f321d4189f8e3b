/*
 * Abstract data-binding holder for the home screen: category and child-category lists, a
 * remaining-items list, a search header, a pull-to-refresh container, a hot-category pager and two
 * text labels. The constructor receives view references from the binding framework and stores them
 * in final public fields, which callers read directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final RecyclerView rvCategory;

  public final RecyclerView rvChildCategory;

  public final RecyclerView rvRemaining;

  public final IncludedHeaderBinding searchLayout;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvAllCategory;

  public final ViewPager vpHotCategory;

  public final TextView tvMore;

  /**
   * Parameter names differ from the field names they fill, so the assignments below are the only
   * record of which view lands in which field.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView categoryList, RecyclerView soundList,
      RecyclerView composeList, IncludedHeaderBinding header, SmartRefreshLayout refreshLayout,
      View topView, TextView titleText, TextView countText, TextView emptyText,
      ViewPager vpHotCategory, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    // categoryList fills rvCategory, soundList fills rvChildCategory and composeList fills
    // rvRemaining, so the parameter order must match the caller's argument order.
    this.rvCategory = categoryList;
    this.rvChildCategory = soundList;
    this.rvRemaining = composeList;
    this.searchLayout = header;
    this.refreshLayout = refreshLayout;
    // The titleText argument becomes tvAllCategory.
    this.tvAllCategory = titleText;
    this.vpHotCategory = vpHotCategory;
    this.tvMore = tvMore;
  }
}
