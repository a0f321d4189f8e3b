package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.SampleCoverVideo;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Detail page binding with a video view, an included title and text views. Clicks are forwarded
 * through clickListener.
 */
public abstract class Md5ModifyActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SampleCoverVideo videoView;
    @NonNull
    public final IncludeSoundTitleBinding includedBinding;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView actionText;

    @Bindable
    protected NoRepeatClickListener mClickListener;

    /**
     * Only the seven views with matching fields are stored. Of the parameters, categoryContainer,
     * clickContainer, top, tagText and popularityText are accepted but not kept.
     */
    public Md5ModifyActivityBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout container,
            SampleCoverVideo videoView,
            LinearLayoutCompat categoryContainer,
            LinearLayoutCompat clickContainer,
            IncludeSoundTitleBinding toolbar,
            View top,
            TextView titleText,
            TextView descText,
            TextView tagText,
            TextView likeText,
            TextView popularityText,
            TextView collectText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = container;
        this.videoView = videoView;
        this.includedBinding = toolbar;
        this.titleView = titleText;
        this.descText = descText;
        this.likeText = likeText;
        this.actionText = collectText;
    }

    /**
     * Implementations store the listener and schedule a rebind. Null is accepted.
     */

    public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
