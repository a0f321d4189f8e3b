/*
 * Abstract binding that only stores three views handed in by a concrete subclass; it declares no
 * bound variables, so nothing here triggers a rebind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.binding.IncludeSoundTitleBinding;

/** Views of the about page: the title bar and two views with hidden actions. */
public abstract class AboutActivityBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSoundTitleBinding titleBar;

    @NonNull
    public final View vipEventView;

    @NonNull
    public final View channelInfoView;

    /**
     * The views are kept in argument order; titleBar is itself a binding, so the included title
     * bar's own views are reached through it.
     */
    protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeSoundTitleBinding titleBar,
            View vipEventView,
            View channelInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.vipEventView = vipEventView;
        this.channelInfoView = channelInfoView;
    }
}
