/*
 * Logs the receiver string at error level under the given tag.
 */
package com.oxgrass.arch.utils

import android.util.Log

fun String.loge(tag: String) {
    Log.e(tag, this)
}
