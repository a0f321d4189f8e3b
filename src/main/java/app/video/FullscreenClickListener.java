/*
 * Fullscreen button handler that asks the holder's player to start fullscreen, passing the
 * holder's context and true for both boolean arguments.
 */
package app.video;

import android.view.View;

public class FullscreenClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;

    public FullscreenClickListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.player.startWindowFullscreen(holder.context, true, true);
    }
}
