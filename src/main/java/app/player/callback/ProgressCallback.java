/*
 * Declares one callback receiving a single int progress value.
 */
package app.player.callback;

public interface ProgressCallback {

    void onProgress(int progress);
}
