/*
 * Holds two views of the logout dialog as final fields set once by the constructor. The
 * constructor passes the binding component, the root and the observed-field count on to
 * ViewDataBinding. A subclass supplies both views after mapping its layout.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the cancel icon and the confirm text of the logout dialog. It declares no bound
 * variable.
 */
public abstract class LogoutPopupBinding extends ViewDataBinding {

    public final AppCompatImageView iconCancelView;

    public final AppCompatTextView confirmView;

    public LogoutPopupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView iconCancelView, AppCompatTextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCancelView = iconCancelView;
        this.confirmView = confirmView;
    }
}
