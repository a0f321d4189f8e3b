/*
 * Keeps no child views as fields, so the item's views are reached only through the root that
 * ViewDataBinding holds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundCategoryBean;

/**
 * Abstract holder with no views of its own, only the SoundCategoryBean variable. setCategory is
 * left to subclasses.
 */
public abstract class HomeCategoryListRecyclerItemBinding extends ViewDataBinding {
    // variables
    @Nullable
    @Bindable
    protected SoundCategoryBean mCategory;


    public HomeCategoryListRecyclerItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Returns the field as it stands, which is null until something assigns mCategory.
     */
    public SoundCategoryBean getCategory() {
        return mCategory;
    }

    public abstract void setCategory(@Nullable SoundCategoryBean Category);

}
