/*
 * Abstract data binding for a copywriting list item, with a cover image and a title inside a
 * container, driven by one CopywritingListBean held in mItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.CopywritingListBean;

public abstract class CopywritingItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView titleText;
    /**
     * getItem returns this field unchanged, so it is null until a subclass stores an item.
     */
    @Nullable
    @Bindable
    protected CopywritingListBean mItem;

    public CopywritingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , RoundedImageView coverImage
            , TextView textView
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    public CopywritingListBean getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CopywritingListBean item);
}
