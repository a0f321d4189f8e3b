/*
 * A LinearLayout holding an integer mStartsNum; every constructor turns a null context into a
 * NullPointerException through !!, and only the three-argument one reads and recycles the
 * MyStartsLayout styled attributes and calls init.
 */
package com.ralvero.soundeffect

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MyStartsLayout : LinearLayout {
    constructor(context: Context?) : super(context!!, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        val typedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.MyStartsLayout
        )
        typedArray.recycle()
        init()
    }

    var mStartsNum = 0
    fun init() {
    }
}
