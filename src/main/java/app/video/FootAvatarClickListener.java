package app.video;

import android.view.View;

import com.oxgrass.arch.model.bean.DubberVideoBean;

/**
 * Passes a tap on the foot avatar with flag 0, the same flag the header avatar and name send.
 * Position and bean are fixed at bind time.
 */
public final class FootAvatarClickListener implements View.OnClickListener {
    public final VideoListAdapter.OnItemClickListener listener;
    public final int position;
    public final DubberVideoBean bean;

    public FootAvatarClickListener(final VideoListAdapter.OnItemClickListener onItemClickListener, final int i, final DubberVideoBean videoData) {
        this.listener = onItemClickListener;
        this.position = i;
        this.bean = videoData;
    }

    @Override
    public final void onClick(final View view) {
        VideoListAdapter.OnItemClickListener listener = this.listener;
        int position = this.position;
        DubberVideoBean bean = this.bean;
        // With no listener set, the tap is ignored.
        if (listener != null) {
        	listener.onItemClick(position, bean, 0);
        }
    }
}
