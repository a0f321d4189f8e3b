/*
 * Abstract binding that keeps twelve views of one layout as public final fields, plus one bindable
 * click listener. The concrete subclass passes the views to the constructor in a fixed order and
 * implements setActivity, where the listener is stored and a rebind is scheduled. getActivity only
 * reads the field back.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.IncludeSoundTitleBinding;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import com.ralvero.soundeffect.SampleCoverVideo;

/** The copywriting detail page: the video, its title, the extracted sentences and the actions on them. */
public abstract class CopywritingDetailBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSoundTitleBinding titleBar;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View actionGroup;

    @NonNull
    public final TextView tvCopyText;

    @NonNull
    public final TextView tvDownloadVideo;

    @NonNull
    public final ImageView ivVipCard;

    @NonNull
    public final TextView tvHelp;

    /**
     * Holds a NoRepeatClickListener, not an activity; nothing in this class writes it, so it stays
     * null until the subclass assigns it.
     */
    @Bindable
    protected NoRepeatClickListener mActivity;

    /**
     * Six of the parameters are TextView and actionGroup is a plain View, so a swapped argument
     * still compiles; the order must match the subclass's super call.
     */
    protected CopywritingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeSoundTitleBinding titleBar,
            FrameLayout imageLayout,
            SampleCoverVideo videoPlayer,
            TextView tipText,
            TextView titleView,
            TextView countText,
            RecyclerView recyclerView,
            View actionGroup,
            TextView tvCopyText,
            TextView tvDownloadVideo,
            ImageView ivVipCard,
            TextView tvHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.imageLayout = imageLayout;
        this.videoPlayer = videoPlayer;
        this.tipText = tipText;
        this.titleView = titleView;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.actionGroup = actionGroup;
        this.tvCopyText = tvCopyText;
        this.tvDownloadVideo = tvDownloadVideo;
        this.ivVipCard = ivVipCard;
        this.tvHelp = tvHelp;
    }

    @Nullable
    public NoRepeatClickListener getActivity() {
        return mActivity;
    }

    /**
     * Abstract, so storing the listener and scheduling the rebind both happen in the concrete
     * subclass; the annotation allows a null argument.
     */
    public abstract void setActivity(@Nullable NoRepeatClickListener activity);
}
