/*
 * Two Glide shortcuts with no placeholder or error image: one loads a url scoped to the view, the
 * other loads a drawable resource scoped to a Context.
 */
package com.oxgrass.arch.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object GlideUtils {

    @JvmStatic
    fun LoadImage(iv: ImageView, url: String?) {
        Glide.with(iv).load(url).into(iv)
    }

    @JvmStatic
    fun loadImage(context: Context, @DrawableRes res: Int, iv: ImageView) {
        Glide.with(context).load(res).into(iv)
    }
}
