/*
 * Declares the views and the view model holder of the background music page, for a subclass to
 * fill in. The constructor only stores the view references it is given. The subclass implements
 * setViewModel, which writes mViewModel and schedules a rebind. getViewModel returns whatever the
 * last setViewModel stored, or null before the first call.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.TitleBarBaseBinding;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvero.soundeffect.ui.bgm.BgmViewModel;

/** The background music page: the selected music's card, the title bar and the music tabs. */
public abstract class BgmActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final ImageView ivBgmPlayer;
    /**
     * This is the binding of the included title layout, held as a nested binding rather than as a
     * plain view.
     */
    @NonNull
    public final TitleBarBaseBinding mboundView0;
    @NonNull
    public final TabLayout tlBgm;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 vpBgm;

    @Bindable
    protected BgmViewModel mViewModel;

    protected BgmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RoundedImageView coverImage, ImageView ivBgmPlayer,
            TitleBarBaseBinding includeSoundTitle, TabLayout tlBgm, View topView, TextView durationText,
            TextView titleText, ViewPager2 vpBgm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.ivBgmPlayer = ivBgmPlayer;
        // The included title binding is stored in mboundView0.
        this.mboundView0 = includeSoundTitle;
        this.tlBgm = tlBgm;
        this.durationText = durationText;
        this.titleText = titleText;
        this.vpBgm = vpBgm;
    }

    @Nullable
    public BgmViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BgmViewModel viewModel);
}
