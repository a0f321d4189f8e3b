/*
 * Declares playback notifications: error and info pass two int codes, buffering passes a percent,
 * and resume passes a boolean seek flag.
 */
package app.player.callback;

public interface VideoPlayerListener {

    void onPrepared();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    public void onVideoPause();

    public void onAutoCompletion();

    void onVideoResume(boolean seek);


}
