/*
 * Declares progress as a total and an index, then a boolean result with a File.
 */
package app.player.callback;

import java.io.File;

public interface DownloadProgressCallback {
    void onProgress(int total, int index);
    void result(boolean result, File path);
}
