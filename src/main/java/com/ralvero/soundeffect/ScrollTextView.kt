/*
 * Sets a scrolling movement method when the view is built, so text longer than the view can be
 * dragged within it.
 */
package com.ralvero.soundeffect

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that scrolls its own text when it is longer than the view. */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // getInstance hands back one shared method object, while each view keeps its own scroll
        // position.
        movementMethod = ScrollingMovementMethod.getInstance()
    }
}
