/*
 * Keeps a RecyclerView's items in one ArrayList the adapter owns and routes view-holder creation
 * and binding to two abstract hooks that subclasses fill. The item count is always the size of
 * that list. Both mutators copy the incoming items before touching their own list, then redraw
 * every row.
 */
package com.oxgrass.arch.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An adapter over a list the screens replace (refreshList) or extend (appendToList). */
abstract class BaseRecyclerAdapter<T>(context: Context) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    val mContext: Context = context
    val mInflater: LayoutInflater = LayoutInflater.from(context)
    val list: ArrayList<T> = ArrayList()

    abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder

    abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        onCreateCustomerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        onBindCustomerViewHolder(holder, position)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Out-of-range positions, such as -1 or list.size, give null instead of throwing.
     */
    fun getItem(position: Int): T? = list.getOrNull(position)

    /** Shows newList in place of the current items (newList may be the list itself or a view of it). */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(newList: List<T>?) {
        // Copying before clear() matters: if newList is this list or a view of it, clearing first
        // would empty the source or make the view throw. A null newList empties the adapter.
        val items = if (newList == null) emptyList() else ArrayList(newList)
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendToList(more: List<T>?) {
        // A null or empty page changes nothing and skips the redraw.
        if (more.isNullOrEmpty()) return
        list.addAll(ArrayList(more))
        notifyDataSetChanged()
    }
}
