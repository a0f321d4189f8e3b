/*
 * Resolves the app's folder under the public DCIM and Music directories, creating it on first use.
 */
package com.oxgrass.arch.utils

import android.os.Environment
import java.io.File

/** Where downloads go: videos in the gallery folder, sounds in the app's audio folder. Paths end with "/". */
object MyFileUtils {
    private const val APP_FOLDER = "音效大师"

    @JvmStatic
    fun getRootFolder(): String? =
        folder(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), APP_FOLDER))

    @JvmStatic
    fun getAudioRootFolder(): String? =
        folder(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), APP_FOLDER))

    /**
     * A folder that already exists is returned as it is; the result is null only when the folder
     * is missing and mkdirs fails.
     */
    private fun folder(dir: File): String? {
        if (!dir.exists() && !dir.mkdirs()) return null
        return dir.absolutePath + File.separator
    }
}
