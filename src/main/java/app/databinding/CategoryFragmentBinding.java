/*
 * Abstract binding that renames views on the way in: llTop becomes searchBar, and the three
 * RecyclerViews are kept under ordinal names. The top and tvTitle arguments are accepted but not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A search bar, three category lists plus a title. rvFirstCategory, rvSecondCategory and
 * rvThirdCategory hold rvTop, rvMiddle and rvBottom, in that order.
 */
public abstract class CategoryFragmentBinding extends ViewDataBinding {
  public final LinearLayoutCompat searchBar;

  public final RecyclerView rvFirstCategory;

  public final RecyclerView rvSecondCategory;

  public final RecyclerView rvThirdCategory;

  public final TextView titleText;

  /**
   * rvTop, rvMiddle and rvBottom share a type, as do titleText and tvTitle, so only argument
   * position decides which view lands in which field.
   */
  public CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llTop, RecyclerView rvTop, RecyclerView rvMiddle, RecyclerView rvBottom,
      View top, TextView titleText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = llTop;
    this.rvFirstCategory = rvTop;
    this.rvSecondCategory = rvMiddle;
    this.rvThirdCategory = rvBottom;
    // titleText holds the titleText argument, not tvTitle.
    this.titleText = titleText;
  }
}
