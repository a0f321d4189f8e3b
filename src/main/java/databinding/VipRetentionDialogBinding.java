/*
 * Declares the retention dialog's view fields and keeps three of the five views handed in: the
 * dismiss icon, the confirm button and the title. It holds no variable and no binding logic.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with no bindable variable, holding one icon and two text views.
 */
public abstract class VipRetentionDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dismissIcon;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView titleText;

    /**
     * Both parameter pairs share a type, so a swapped argument order would still compile.
     */
    public VipRetentionDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView dismissIcon, @NonNull ImageView groupImage
        , @NonNull TextView confirmButton, @NonNull TextView subtitleText
        , @NonNull TextView titleText) {
        // groupImage and subtitleText are accepted but never stored, so subclasses have no field
        // to reach them through.
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissIcon = dismissIcon;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

}
