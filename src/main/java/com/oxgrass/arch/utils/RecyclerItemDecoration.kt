/*
 * Offsets are set per item from four margins converted from dp once in the constructor. Left,
 * right and bottom never vary, and type matters only when it equals GRID.
 */
package com.oxgrass.arch.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list by left/top/right/bottom dp. Type [GRID] spaces a grid of spanCount
 * columns: its first row gets no top space.
 */
class RecyclerItemDecoration(
    private val type: Int,
    context: Context,
    private val spanCount: Int,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) : RecyclerView.ItemDecoration() {

    private val left = ScreenUtils.dip2px(context, left.toFloat())
    private val top = ScreenUtils.dip2px(context, top.toFloat())
    private val right = ScreenUtils.dip2px(context, right.toFloat())
    private val bottom = ScreenUtils.dip2px(context, bottom.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with spanCount 3, positions 0 to 2 get a top of 0 and position 3 gets the full
        // top. A view with no adapter position (-1) falls outside the range and keeps the top
        // margin.
        val firstRow = type == GRID && position in 0 until spanCount
        outRect.set(left, if (firstRow) 0 else top, right, bottom)
    }

    companion object {
        const val GRID = 3
    }
}
