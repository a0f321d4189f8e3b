/*
 * Declares the views of the AI dubber page for its generated subclass. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores the three views it
 * receives.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The AI dubber page: dubber categories, and the dubber list in its refresh layout. */
public abstract class FragmentAiDubberBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final RecyclerView rvDubber;
    @NonNull
    public final SmartRefreshLayout srlDubber;

    /**
     * The views arrive already mapped from the layout, so none is looked up here.
     */
    protected FragmentAiDubberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCategory, RecyclerView rvDubber, SmartRefreshLayout srlDubber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategory = rvCategory;
        this.rvDubber = rvDubber;
        this.srlDubber = srlDubber;
    }
}
