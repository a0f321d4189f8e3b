/*
 * loadImage shows placeholder both while Glide loads url and when the load fails. visible maps
 * false to GONE, so a hidden view also gives up its layout space.
 */
package com.oxgrass.arch.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** What the bindings call to show their values. */
object DataBindUtils {

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun visible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
