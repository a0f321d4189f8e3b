/*
 * Abstract base binding for a dialog that keeps only its confirm and dismiss text views as public
 * final fields, filled once from the constructor by a generated subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShowPrivacyDialogBinding extends ViewDataBinding {

    /**
     * The subclass passes the view from its slot 4 here.
     */
    public final TextView confirmView;

    public final TextView dismissView;

    /**
     * contentView and titleView are accepted but not stored. Only the confirm and dismiss views
     * can be reached as fields.
     */
    public ShowPrivacyDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView confirmView, TextView contentView, TextView dismissView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmView = confirmView;
        this.dismissView = dismissView;
    }
}
