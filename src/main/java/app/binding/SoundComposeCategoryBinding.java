/*
 * Holds one title text view and a bindable category bean for data binding. getCategory reads the
 * protected field, which only a concrete subclass's setCategory can fill.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SoundComposeCategoryBinding extends ViewDataBinding {

    @Bindable
    protected com.oxgrass.arch.model.bean.SoundComposeCategoryBean mCategory;
    @NonNull
    public final TextView titleView;

    public SoundComposeCategoryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public com.oxgrass.arch.model.bean.SoundComposeCategoryBean getCategory() {
        return mCategory;
    }

    /**
     * Left abstract, so storing the bean and refreshing any views belong to the subclass.
     */
    public abstract void setCategory(@Nullable com.oxgrass.arch.model.bean.SoundComposeCategoryBean category);

}
