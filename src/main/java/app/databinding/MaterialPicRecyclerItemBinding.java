/*
 * Abstract item binding that stores two image views and one bindable PicBean. The concrete
 * subclass implements setItem, and getItem returns the protected field, which is null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.PicBean;

/**
 * Abstract holder for a picture item's icon and avatar image views, plus its PicBean variable.
 */
public abstract class MaterialPicRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    /**
     * picView is a RoundedImageView, kept apart from iconImage so the two images can be set
     * independently.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView picView;
    // variables
    @Bindable
    protected PicBean mItem;


    /**
     * The views are stored exactly as passed, icon first and picture second; no null checks are
     * made here.
     */
    public MaterialPicRecyclerItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.makeramen.roundedimageview.RoundedImageView picView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.picView = picView;
    }
    /**
     * Subclasses define how the bean, which may be null, is bound.
     */
    public abstract void setItem(@Nullable PicBean item);

    @Nullable
    public PicBean getItem() {
        return mItem;
    }

}
