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
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Both parameter pairs share a type, so a swapped argument order would still compile.
     */
    public VipRetentionDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView iconView, @NonNull ImageView changedImage
        , @NonNull TextView titleView, @NonNull TextView viewToolbarBtn
        , @NonNull TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
