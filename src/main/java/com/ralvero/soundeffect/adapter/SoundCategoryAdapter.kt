/*
 * Shows a list of SoundCategoryBean rows, inflating category_recycler_item through data binding
 * and wrapping each in a BrandViewHolder. A full bind assigns the bean to the binding, gives the
 * row a white background with a visible divider when selected and a grey background with no
 * divider otherwise, and sets a click that passes the bound position and bean to the listener. A
 * bind carrying any payload skips the full bind and repaints only the selection state, so a
 * selection change notified with a payload leaves the rest of the row as it was bound.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.utils.loge
import app.binding.BaseSoundCategoryBinding

class SoundCategoryAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundCategoryBean>(ctx!!) {
    /**
     * Set through setOnItemClickListener; it must be non-null before any row is clicked, because
     * the click handler dereferences it with !!.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: BaseSoundCategoryBinding =
            DataBindingUtil.inflate(mInflater, R.layout.category_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(
        binding: BaseSoundCategoryBinding
    ) : BaseRecyclerViewHolder(binding.root) {
        private val mBinding: BaseSoundCategoryBinding = binding

        fun setContent(position: Int, data: SoundCategoryBean) {
            // Runs any bindings still queued from the previous bean before the new bean is
            // assigned.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            mBinding.soundCategory = data
            mBinding.itemLayout.setBackgroundColor(if (data.selected) Color.parseColor("#ffffff") else Color.parseColor("#FFF5F6F8"))
            mBinding.divider.visibility = if (data.selected) View.VISIBLE else View.GONE
            // The lambda captures position and data from this full bind, so a later payload-only
            // update does not change what a click reports.
            mBinding.root.setOnClickListener { v ->
                loge("点击${data.title}","LogUtil")
                listener!!.onItemClick(position, data)
            }
        }

        /**
         * Ignores position and changes only the background and divider; the bean on the binding
         * and the click listener stay as setContent left them.
         */
        fun setPartContent(position: Int, data: SoundCategoryBean) {
            mBinding.itemLayout.setBackgroundColor(if (data.selected) Color.parseColor("#ffffff") else Color.parseColor("#FFF5F6F8"))
            mBinding.divider.visibility = if (data.selected) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list, as from notifyItemChanged without a payload or a newly shown row,
        // means a full rebind through onBindCustomerViewHolder.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Partial update: only the selection state is refreshed
            val data = getItem(position)
            if (data != null) {
                (holder as BrandViewHolder).setPartContent(position, data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundCategoryBean)
    }
}
