/*
 * Returns Build.VERSION.SDK_INT as a decimal string, and Java can call it as a static method.
 */
package sdk

import android.os.Build

/** The Android SDK level the app runs on, as shown in the About screen's channel info. */
object SdkVersion {
    @JvmStatic
    fun getVersion(): String = Build.VERSION.SDK_INT.toString()
}
