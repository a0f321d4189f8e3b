/*
 * Shows CopywritingListBean rows inflated from a data-binding layout, bound by setting the item
 * variable on the binding. onCreateCustomerViewHolder wraps each binding in a BrandViewHolder, and
 * onBindCustomerViewHolder fetches the item by position and hands it to setContent. Row taps go to
 * a single listener, which must be set through setOnItemClickListener before any tap, since the
 * click handler dereferences it with !!.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.CopywritingListBean
import app.binding.CopywritingItemBinding

/**
 * ctx must be non-null; the !! throws otherwise.
 */
class CopywritingListAdapter(ctx: Context?) : BaseRecyclerAdapter<CopywritingListBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    /**
     * getItem returns a nullable value; the !! requires every bound position to hold an item.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
            this.mInflater,
            R.layout.copywriting_list_recycler_item,
            parent,
            false
        ) as CopywritingItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CopywritingListBean)
    }

    inner class BrandViewHolder(itemBindingVar: CopywritingItemBinding) :
        BaseRecyclerViewHolder(itemBindingVar.root) {
        private var mBinding: CopywritingItemBinding

        init {
            this.mBinding = itemBindingVar
        }

        fun setContent(position: Int, data: CopywritingListBean) {
            // Pending binding work is flushed first, so it runs before the new item is assigned.
            if (this.mBinding.hasPendingBindings()) {
                this.mBinding.executePendingBindings()
            }
            this.mBinding.item = data
            // The handler captures this bind's position and data; the listener field is read only
            // when the tap happens.
            this.mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }
    }
}
