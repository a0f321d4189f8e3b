package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.model.bean.HomeSoundsBean;

/**
 * Home section binding with a title, a "more" text and a list.
 */
public abstract class ChildCategoryListRecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView moreText;
    public HomeSoundsBean sounds;

    public ChildCategoryListRecyclerItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView list,
            TextView titleText,
            TextView moreText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.titleText = titleText;
        this.moreText = moreText;
    }

    /**
     * Implementations store the section bean and schedule a rebind. Null is accepted.
     */
    public abstract void setSounds(@Nullable HomeSoundsBean sounds);
}
