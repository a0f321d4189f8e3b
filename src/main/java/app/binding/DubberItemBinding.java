/*
 * Abstract data-binding holder for one list item that shows a DubberBean. It keeps fixed
 * references to a rounded cover image and two text views, and exposes the bound bean through a
 * getter. Assigning the bean is left to a concrete subclass's setDubber.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberBean;

public abstract class DubberItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView coverView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @Bindable
    protected DubberBean mDubber;

    public DubberItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RoundedImageView coverView,
            TextView titleView,
            TextView contentView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    /**
     * Returns null until a bean has been assigned.
     */
    public DubberBean getDubber() {
        return mDubber;
    }

    public abstract void setDubber(@Nullable DubberBean dubber);
}
