/*
 * Click listener on a row's collect button that reports flag 1 to OnItemClickListener, with the
 * position and bean fixed at construction.
 */
package app.video;

import android.view.View;

import com.oxgrass.arch.model.bean.DubberVideoBean;

public final class CollectClickListener implements View.OnClickListener {
    public final VideoListAdapter.OnItemClickListener listener;
    public final int position;
    public final DubberVideoBean bean;

    public CollectClickListener(final VideoListAdapter.OnItemClickListener onItemClickListener, final int position, final DubberVideoBean videoData) {
        this.listener = onItemClickListener;
        this.position = position;
        this.bean = videoData;
    }

    @Override
    public final void onClick(final View view) {
        // A null listener turns the click into a no-op.
        if (listener != null) {
        	listener.onItemClick(position, bean, 1);
        }
    }
}
