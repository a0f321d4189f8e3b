/*
 * Lists SoundBean items as flat rows, with a pause icon for a sound whose play flag is set and a
 * play icon otherwise. Each row reports taps on its play button and on its container through a
 * single OnItemClickListener, and the type argument tells the two apart. The icon is read from
 * data.play only at bind time, so a caller that changes that flag must notify the adapter for the
 * icon to follow, as HomeChildCategoryAdapter does with notifyDataSetChanged.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SoundsFlatListRecyclerItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundBean

/**
 * ctx is unwrapped with !!, so passing null throws before the base class is built.
 */
class HomeSoundsAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<SoundsFlatListRecyclerItemBinding>(
            mInflater, R.layout.sounds_flat_list_recycler_item, parent, false
        )
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: SoundsFlatListRecyclerItemBinding) :
            BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: SoundsFlatListRecyclerItemBinding = mItemBinding

        /**
         * Both click lambdas capture the position and data of this bind; a row that moves without
         * being rebound keeps reporting its old position.
         */
        fun setContent(position: Int, data: SoundBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.item = data

            mBinding.playIcon.setImageResource(if (data.play) R.drawable.icon_gray_pause else R.drawable.icon_gray_play)

            // type 1 marks a tap on the play button, and type 2 a tap on the container, as
            // HomeFragment reads them. listener must be set before the first tap because it is
            // dereferenced with !!.
            mBinding.playButton.setOnClickListener { listener!!.onItemClick(position, data, 1) }

            mBinding.container.setOnClickListener { listener!!.onItemClick(position, data, 2) }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundBean, type: Int)
    }

}
