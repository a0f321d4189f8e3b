/*
 * Holds the views of a background-music list item for a generated binding. The subclass fills
 * these final fields from the inflated layout, and setBgm supplies the BgmBean whose cover, title
 * and duration are shown.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.BgmBean;

public abstract class AbstractBgmItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RoundedImageView coverView;

    public final ImageView collectView;

    public final TextView operationView;

    public final TextView durationView;

    public final TextView titleView;

    public BgmBean mBgm;

    /**
     * playerImage is accepted but not stored, so that view can be reached only through the root
     * view. Every other view argument is kept in a final field.
     */
    public AbstractBgmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, RoundedImageView coverView, ImageView collectView,
        TextView operationView, ImageView playerImage, TextView durationView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverView = coverView;
        this.collectView = collectView;
        this.operationView = operationView;
        this.durationView = durationView;
        this.titleView = titleView;
    }

    public abstract void setBgm(BgmBean bgm);
}
