/*
 * Click listener on a row's same-dubbing text that reports flag 2 to OnItemClickListener, with the
 * position and bean fixed at construction, or does nothing without a listener.
 */
package app.video;

import android.view.View;

import com.oxgrass.arch.model.bean.DubberVideoBean;

public final class SameDubbingClickListener implements View.OnClickListener {
    public final VideoListAdapter.OnItemClickListener listener;
    public final int position;
    public final DubberVideoBean bean;

    public SameDubbingClickListener(final VideoListAdapter.OnItemClickListener onItemClickListener, final int position, final DubberVideoBean videoData) {
        this.listener = onItemClickListener;
        this.position = position;
        this.bean = videoData;
    }

    @Override
    public final void onClick(final View view) {
        if (listener != null) {
        	listener.onItemClick(position, bean, 2);
        }
    }
}
