/*
 * Gives a view an outline that is a rounded rectangle over its whole width and height, with the
 * corner radius taken from mRadius through ScreenUtils.dip2px each time the outline is requested.
 */
package com.ralvero.soundeffect

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

import com.oxgrass.arch.utils.ScreenUtils

class CustomVideoOutlineProvider(
    private val context: Context,
    private val mRadius: Float,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val visibleRect: Rect = Rect()
        //获取显示区域
        view.getGlobalVisibleRect(visibleRect)
        outline.setRoundRect(
            Rect(
                0,
                0,
                view.width,
                view.height
            ), ScreenUtils.dip2px(context,mRadius).toFloat()
        )

    }
}
