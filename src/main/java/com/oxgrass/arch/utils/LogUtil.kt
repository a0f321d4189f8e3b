/*
 * Error and debug logging with a default tag; a null message is logged as "null".
 */
package com.oxgrass.arch.utils

import android.util.Log

fun loge(msg: String?, tag: String = "LogUtil") {
    Log.e(tag, msg ?: "null")
}

fun logd(msg: String?, tag: String = "LogUtil") {
    Log.d(tag, msg ?: "null")
}
