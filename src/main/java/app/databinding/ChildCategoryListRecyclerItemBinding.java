/*
 * Abstract item binding that keeps a RecyclerView, two TextViews and one bindable HomeSoundsBean;
 * setItem is left to the concrete subclass, and getItem returns the protected field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.model.bean.HomeSoundsBean;

/**
 * Home section binding with a title, a "more" text and a list.
 */
public abstract class ChildCategoryListRecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView moreView;
    @NonNull
    public final TextView titleView;
    /**
     * Nothing in this class writes it, so it is null until the subclass assigns it.
     */
    @Bindable
    protected HomeSoundsBean mItem;

    /**
     * Both TextView parameters have the same type, so their order must match the subclass's super
     * call.
     */
    public ChildCategoryListRecyclerItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView list,
            TextView titleText,
            TextView moreText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = list;
        this.moreView = titleText;
        this.titleView = moreText;
    }

    /**
     * Carries no nullability annotation, yet it returns null while mItem is unset.
     */
    public HomeSoundsBean getItem() {
        return mItem;
    }

    /**
     * Implementations store the section bean and schedule a rebind. Null is accepted.
     */
    public abstract void setItem(@Nullable HomeSoundsBean sounds);
}
