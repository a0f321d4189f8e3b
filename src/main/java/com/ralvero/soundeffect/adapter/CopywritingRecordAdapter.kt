/*
 * Lists CopywritingRecordBean rows from a data-binding layout, with two tap targets per row.
 * Holders are created in onCreateCustomerViewHolder and filled in setContent, which sets the item
 * on the binding and wires both targets. Both targets report to one optional listener, told apart
 * by an int type argument.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.CopywritingRecordBean
import databinding.CopywritingRecordItemBinding

class CopywritingRecordAdapter(ctx: Context) : BaseRecyclerAdapter<CopywritingRecordBean>(ctx) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // When getItem yields null the row is not rebound and keeps whatever it showed before.
        getItem(position)?.let {
            (holder as BrandViewHolder).setContent(position, it)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
            this.mInflater,
            R.layout.copywriting_record_recycler_item,
            parent,
            false
        ) as CopywritingRecordItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        /**
         * type is 0 for a tap on titleText and 1 for a tap on container, with the same position
         * and data for both.
         */
        fun onItemClick(position: Int, data: CopywritingRecordBean, type: Int)
    }

    inner class BrandViewHolder(itemBindingVar: CopywritingRecordItemBinding) :
        BaseRecyclerViewHolder(itemBindingVar.root) {
        private var mBinding: CopywritingRecordItemBinding

        init {
            this.mBinding = itemBindingVar
        }

        /**
         * A new click handler replaces the old one on each bind, so a recycled row never reports
         * its previous item.
         */
        fun setContent(position: Int, data: CopywritingRecordBean) {
            if (this.mBinding.hasPendingBindings()) {
                this.mBinding.executePendingBindings()
            }
            this.mBinding.item = data
            this.mBinding.titleText.setOnClickListener {
                // With no listener set, a tap does nothing.
                listener?.onItemClick(position, data, 0)
            }
            this.mBinding.container.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
        }
    }
}
