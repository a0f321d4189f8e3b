/*
 * Holds the views of one video row, found by id once in the constructor, together with a player
 * helper and the pulse animation that VideoListAdapter cancels and replaces on each full bind.
 */
package app.video;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvero.soundeffect.R;
import com.ralvero.soundeffect.SampleCoverVideo;

import ub.a;

public class VideoViewHolder extends BaseViewHolder {
    public SampleCoverVideo player;
    /**
     * Kept for FullscreenClickListener, which passes it when starting fullscreen.
     */
    public Context context;
    public ImageView coverImage;
    public TextView dubberName;
    public TextView titleText;
    public ImageView collectButton;
    public ImageView dubberAvatar;
    public ImageView footAvatar;
    public TextView sameDubbingText;

    public a playerHelper;
    /** The pulse of sameDubbingText started by the last bind. */
    public AnimatorSet pulse;

    public VideoViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // findViewById returns null for an id absent from the layout, which the adapter's binds
        // would then dereference.
        this.player = itemView.findViewById(R.id.video_player);
        this.collectButton = itemView.findViewById(R.id.iv_collect);
        this.titleText = itemView.findViewById(R.id.tv_video_txt);
        this.dubberName = itemView.findViewById(R.id.tv_dubber_name);
        this.dubberAvatar = itemView.findViewById(R.id.iv_dubber_avatar);
        this.footAvatar = itemView.findViewById(R.id.iv_foot_dubber_avatar);
        this.sameDubbingText = itemView.findViewById(R.id.tv_same_dubbing);
        //增加封面
        this.coverImage = new ImageView(context);
        // One helper per holder, reconfigured on every full bind.
        this.playerHelper = new a();
    }
}
