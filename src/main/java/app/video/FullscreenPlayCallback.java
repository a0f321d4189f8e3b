/*
 * Player callback for one list row: after the base handling it calls c.d().b(false) on entering or
 * quitting fullscreen, and on prepare only while not fullscreen.
 */
package app.video;

import tb.c;

import wb.b;

public class FullscreenPlayCallback extends b {

    public final VideoViewHolder holder;

    public FullscreenPlayCallback(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        c.d().b(false);
        // Casts the first extra argument to String as the fullscreen title; an empty array or a
        // non-String value throws.
        holder.player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        if (!holder.player.isIfCurrentIsFullscreen()) {
            c.d().b(false);
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        c.d().b(false);
    }
}
