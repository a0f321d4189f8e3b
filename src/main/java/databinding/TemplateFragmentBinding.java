/*
 * Abstract base for a refreshable list screen. It holds the list view and the refresh layout that
 * wraps it. The generated subclass finds both views and passes them to the constructor, which
 * stores them as final fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refreshable list layout with no bound variables. refreshLayout is the root, and recyclerView
 * lies within it.
 */
public abstract class TemplateFragmentBinding extends ViewDataBinding {
  /**
   * The subclass fills this from binding slot 1 and the refresh layout from slot 0.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public TemplateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
