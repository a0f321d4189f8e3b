/*
 * Declares one callback carrying a boolean result and a File.
 */
package app.player.callback;

import java.io.File;

public interface FileResultCallback {

    void result(boolean result, File path);

}
