/*
 * A plain, open RecyclerView holder that the adapters' holders extend to keep their item views.
 */
package com.oxgrass.arch.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
