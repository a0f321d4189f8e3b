/*
 * Renders DubberBean items as data-bound rows in a RecyclerView and forwards row taps to an
 * optional OnItemClickListener. There is no selection or partial-refresh handling. Each bind
 * flushes pending bindings, assigns the bean and installs a fresh tap handler on the row root.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import app.binding.DubberItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.DubberBean
import androidx.databinding.DataBindingUtil

class DubberFlatListAdapter(ctx: Context) : BaseRecyclerAdapter<DubberBean>(ctx) {
    /**
     * Optional; it is read when a row is tapped, so while it is null taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberBean)
    }
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: DubberItemBinding = DataBindingUtil.inflate(mInflater, R.layout.dubber_flat_recycler_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    inner class BrandViewHolder(mItemBinding: DubberItemBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: DubberItemBinding = mItemBinding

        fun setContent(position: Int, data: DubberBean) {
            // flush pending binding updates before binding new data
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.dubber = data
            // The whole row is the tap target. It reports the position and bean captured during
            // this bind.
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }
    }
}
