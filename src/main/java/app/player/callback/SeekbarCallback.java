/*
 * Declares one callback receiving an index and three int time values.
 */
package app.player.callback;

public interface SeekbarCallback {

    public void onSeekbarUpdate(int index, int second, int hasPlayTime, int countTime);
}
