/*
 * Generic base for ListAdapter lists whose rows wrap a view binding: subclasses supply the diff
 * callback, create holders around a binding, and fill rows by position; onBindViewHolder only
 * unwraps the holder's binding and forwards it.
 */
package com.ralvero.soundeffect.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<T : Any, V : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseListAdapter.BaseRecyclerHolder<V>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseRecyclerHolder<V>, position: Int) {
        val binding: V = holder.binding
        onBaseBindViewHolder(position, binding)
    }

    abstract fun onBaseBindViewHolder(position: Int, binding: V)

    abstract override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerHolder<V>

    /**
     * The holder keeps its binding, so each bind reuses the same views.
     */
    open class BaseRecyclerHolder<V : ViewBinding>(val binding: V) :
        RecyclerView.ViewHolder(binding.root)
}
