/*
 * Holds the views of a dialog layout as final fields, set once by a subclass constructor, so that
 * callers can reach them directly. The class adds no state or binding logic beyond these
 * references.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the recommend dialog: title, dismiss icon, dubber list, "all" and confirm texts. It
 * declares no bound variable.
 */
public abstract class BaseSoundDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDialogDismiss;
    @NonNull
    public final RecyclerView rvDialogRecommend;
    @NonNull
    public final TextView tvDialogAll;
    @NonNull
    public final TextView tvDialogConfirm;
    @NonNull
    public final TextView tvDialogTitle;

    public BaseSoundDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView ivDialogDismiss, @NonNull RecyclerView rvDialogRecommend, @NonNull TextView tvDialogAll
        , @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
        // The local field count goes to ViewDataBinding and tells it how many observed fields the
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDialogDismiss = ivDialogDismiss;
        this.rvDialogRecommend = rvDialogRecommend;
        this.tvDialogAll = tvDialogAll;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvDialogTitle = tvDialogTitle;
    }
}
