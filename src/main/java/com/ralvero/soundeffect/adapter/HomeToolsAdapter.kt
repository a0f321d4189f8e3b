/*
 * Shows CommonMenuBean entries as tool tiles: each tile binds its item to the layout, and a tap
 * anywhere on the tile reports the tile's position and item to the OnItemClickListener. The
 * listener is dereferenced with !!, so it must be set through setOnItemClickListener before the
 * first tap.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DubbingToolsRecyclerItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.CommonMenuBean

/**
 * ctx is unwrapped with !!, so a null context throws at construction.
 */
class HomeToolsAdapter(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<DubbingToolsRecyclerItemBinding>(
            mInflater, R.layout.dubbing_tools_recycler_item, parent, false
        )
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: DubbingToolsRecyclerItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: DubbingToolsRecyclerItemBinding = mItemBinding

        /**
         * The tap handler is attached to the root view, so a tap anywhere in the tile counts; it
         * captures the position of this bind.
         */
        fun setContent(position: Int, data: CommonMenuBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.item = data

            mBinding.root.setOnClickListener { listener!!.onItemClick(position, data) }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }
}
