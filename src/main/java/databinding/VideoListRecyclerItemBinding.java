/*
 * Abstract binding for one dubber video card. It holds four views and the bindable DubberVideoBean
 * they show. setDubberVideo is left to the subclass, which stores the bean and schedules the
 * rebind; getDubberVideo returns the stored bean.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberVideoBean;

/**
 * Base for a dubber video card. The avatar and the poster are rounded images that the subclass
 * fills from mDubberVideo.
 */
public abstract class VideoListRecyclerItemBinding extends ViewDataBinding {

    public final RoundedImageView avatarView;

    public final RoundedImageView posterView;

    /**
     * Shows the dubber's nickname; titleView shows the video title.
     */
    public final TextView nicknameView;

    public final TextView titleView;

    /**
     * Null until setDubberVideo is called. While it is null, every bound string stays null.
     */

    @Bindable
    protected DubberVideoBean mDubberVideo;

    /**
     * The argument order is avatar, poster, nickname, title, and the subclass must pass its slots
     * in this order.
     */
    public VideoListRecyclerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundedImageView avatarView, RoundedImageView posterView,
        TextView nicknameView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.posterView = posterView;
        this.nicknameView = nicknameView;
        this.titleView = titleView;
    }

    public abstract void setDubberVideo(DubberVideoBean dubberVideo);

    public DubberVideoBean getDubberVideo() {
        return mDubberVideo;
    }
}
