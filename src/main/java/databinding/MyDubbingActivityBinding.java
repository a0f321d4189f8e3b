/*
 * Holds typed references to a record list layout: the list inside a SmartRefreshLayout, the title
 * include and the empty-state text. The subclass supplies these from its mapped slots through the
 * constructor, which passes the binding component, root and local field count straight to
 * ViewDataBinding.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyDubbingActivityBinding extends ViewDataBinding {

    public final RecyclerView recordList;

    public final SmartRefreshLayout refreshLayout;

    /**
     * This is a nested binding. The subclass counts its pending changes and its resets as its own.
     */
    public final IncludeSoundTitleBinding includedTitle;

    /**
     * emptyView is kept for callers to show or hide. Nothing in the binding changes its
     * visibility.
     */
    public final TextView emptyView;

    /**
     * topView is accepted but not stored, so it is reachable only through the root view.
     */
    public MyDubbingActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recordList, SmartRefreshLayout refreshLayout,
        IncludeSoundTitleBinding includedTitle, View topView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.includedTitle = includedTitle;
        this.emptyView = emptyView;
    }
}
