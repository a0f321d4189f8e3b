/*
 * Implementers handle clicks in onNoRepeatClick. The last accepted time sits in the companion, so
 * every such listener shares one clock: a tap on any view within 500 ms of an accepted tap
 * elsewhere is dropped as well.
 */
package com.oxgrass.arch.utils

import android.os.SystemClock
import android.view.View

/** A click listener that lets through one click per interval: the second of a double tap is dropped. */
interface NoRepeatClickListener : View.OnClickListener {

    fun onNoRepeatClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onNoRepeatClick(v)
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 500L
        private var lastClickTime = 0L
    }
}
