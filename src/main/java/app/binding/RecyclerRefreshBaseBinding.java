/*
 * Abstract data binding that pairs a RecyclerView with a SmartRefreshLayout; it declares no
 * bindable variables or abstract methods, only the two view references set once in the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
