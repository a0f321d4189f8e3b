/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): it keeps
 * the one player that plays (see video.StandardGSYVideoPlayer) so that a screen can pause or
 * release it; there is no media player behind it.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> sCurrent = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Called by a player that starts: the one playing before it is paused. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = sCurrent.get();
        if (previous != null && previous != player) {
            previous.onVideoPause();
        }
        sCurrent = new WeakReference<>(player);
    }

    /** Pauses the player that plays, if any. */
    public static void onPause() {
        StandardGSYVideoPlayer player = sCurrent.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Puts the current player back to its normal state and forgets it. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = sCurrent.get();
        if (player != null) {
            // Only resets the view's state; GSYVideoPlayer's own releaseAllVideos also releases
            // its media player.
            player.release();
        }
        sCurrent = new WeakReference<>(null);
    }
}
