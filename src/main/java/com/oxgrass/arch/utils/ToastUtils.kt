/*
 * Shows a message as a short toast for the given context, and Java can call it statically.
 */
package com.oxgrass.arch.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    @JvmStatic
    fun showShortToast(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
