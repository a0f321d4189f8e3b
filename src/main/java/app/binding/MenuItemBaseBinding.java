/*
 * Abstract data binding for a menu row with a type label and a copy-link button, driven by a
 * CommonMenuBean in mMenu that subclasses apply in setMenu.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.CommonMenuBean;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView copyLinkButton;
    @NonNull
    public final TextView typeText;
    /**
     * getMenu returns this field unchanged, so it is null until a subclass stores a bean.
     */
    @Nullable
    @Bindable
    protected CommonMenuBean mMenu;

    public MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView copyLinkButton
            , TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyLinkButton = copyLinkButton;
        this.typeText = typeText;
    }

    public CommonMenuBean getMenu() {
        return mMenu;
    }

    public abstract void setMenu(@Nullable CommonMenuBean menuBean);
}
