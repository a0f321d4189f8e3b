/*
 * Holds typed references to the views of a record list layout so the subclass can fill them from
 * its mapped slots. Only the list, the refresh layout, the title include and the empty text are
 * kept as fields.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of a record list screen: a list inside a pull-to-refresh layout, the shared
 * title include, and the text shown when the list is empty.
 */
public abstract class MyCopywritingActivityBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final IncludeSoundTitleBinding includedTitle;

  public final TextView emptyText;

  /**
   * top is accepted for its position in the argument list but is not stored, so code that needs
   * that view must look it up from the root.
   */
  public MyCopywritingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeSoundTitleBinding includedTitle, View top, TextView emptyText) {
    // The super call comes first, then each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.includedTitle = includedTitle;
    this.emptyText = emptyText;
  }
}
