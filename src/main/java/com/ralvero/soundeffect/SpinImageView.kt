/*
 * Image view that rotates itself with one looping ObjectAnimator on its rotation property.
 */
package com.ralvero.soundeffect

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * The turning disc of the player page: startAnim() turns it without end, stopAnim() holds it
 * where it is, and the next startAnim() goes on from there.
 */
class SpinImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
        // One full turn every 8 seconds, at even speed, repeated without end.
        duration = 8000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    fun startAnim() {
        // isStarted stays true while paused, so after stopAnim this resumes from the held angle
        // instead of restarting at 0.
        if (animator.isStarted) animator.resume() else animator.start()
    }

    fun stopAnim() {
        // Pausing before any start does nothing.
        animator.pause()
    }
}
