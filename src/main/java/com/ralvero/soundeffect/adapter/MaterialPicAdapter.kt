/*
 * Shows PicBean items as picture cells: each cell binds its item to the layout and reports a tap
 * on the picture with the cell's position and item. The OnItemClickListener is dereferenced with
 * !!, so it must be set before the first tap.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MaterialPicRecyclerItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.PicBean

/**
 * ctx is unwrapped with !!, so passing null throws before the base class is built.
 */
class MaterialPicAdapter(ctx: Context?) : BaseRecyclerAdapter<PicBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<MaterialPicRecyclerItemBinding>(
            mInflater, R.layout.material_pic_recycler_item, parent, false
        )
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: MaterialPicRecyclerItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: MaterialPicRecyclerItemBinding = mItemBinding

        /**
         * Only picView takes taps, so a tap elsewhere in the cell is not reported. The handler
         * keeps the position and item of this bind.
         */
        fun setContent(position: Int, data: PicBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.item = data

            mBinding.picView.setOnClickListener { listener!!.onItemClick(position, data) }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PicBean)
    }
}
