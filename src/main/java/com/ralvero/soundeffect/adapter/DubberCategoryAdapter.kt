/*
 * Binds DubberCategoryBean items into data-bound rows in a RecyclerView and forwards row taps to
 * an optional OnItemClickListener. Each row's selected state mirrors the item's select flag. A
 * full bind sets the bean, the selected state and the tap handler through
 * BrandViewHolder.setContent. A bind that carries any payload calls setPartContent, which only
 * refreshes the selected state and keeps the bean and tap handler from the last full bind. The
 * listener is read when a row is tapped, so it can be set or replaced after rows are already
 * bound.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import app.binding.BaseDubberCategoryBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.DubberCategoryBean
import androidx.databinding.DataBindingUtil

class DubberCategoryAdapter(ctx: Context) : BaseRecyclerAdapter<DubberCategoryBean>(ctx) {
    /**
     * Nullable; while it is null, the safe call in the row's tap handler makes taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberCategoryBean)
    }
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: BaseDubberCategoryBinding = DataBindingUtil.inflate(mInflater, R.layout.dubber_category_recycler_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // RecyclerView passes an empty payload list for a normal bind, which gets the full bind.
        // Any non-empty list takes the cheap path, whatever objects it holds.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // partial refresh: only the selection state changes
            val info = getItem(position)
            if (info != null) {
                (holder as BrandViewHolder).setPartContent(position, info)
            }
        }
    }

    inner class BrandViewHolder(mItemBinding: BaseDubberCategoryBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: BaseDubberCategoryBinding = mItemBinding

        fun setContent(position: Int, data: DubberCategoryBean) {
            // flush pending binding updates before binding new data
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.dubberCategory = data
            mBinding.root.isSelected = data.select
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: DubberCategoryBean) {
            mBinding.root.isSelected = data.select
        }

    }
}
