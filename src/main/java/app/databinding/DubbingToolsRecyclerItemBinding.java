/*
 * Abstract item binding that stores an icon ImageView and a title TextView and holds one bindable
 * CommonMenuBean. The concrete subclass implements setItem, and getItem only reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a menu item that binds a CommonMenuBean to an icon and a title.
 */
public abstract class DubbingToolsRecyclerItemBinding extends ViewDataBinding {

    /**
     * Nothing in this class writes it, so getItem returns null until the subclass stores a bean.
     */
    @Bindable
    protected com.oxgrass.arch.model.bean.CommonMenuBean mItem;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * The views are stored exactly as passed, with the icon before the title in the argument list.
     */
    public DubbingToolsRecyclerItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView iconView, @NonNull TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public com.oxgrass.arch.model.bean.CommonMenuBean getItem() {
        return mItem;
    }

    /**
     * Null is accepted, per the annotation.
     */
    public abstract void setItem(@Nullable com.oxgrass.arch.model.bean.CommonMenuBean menuBean);

}
