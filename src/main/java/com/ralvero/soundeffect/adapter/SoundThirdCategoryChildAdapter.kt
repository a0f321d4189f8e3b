/*
 * Renders the tag rows nested inside SoundThirdCategoryAdapter, one SoundCategoryBean per
 * category_third_child_recycler_item. Each full bind assigns the bean to the binding and sets a
 * click that reports the row's bound position and bean. The parent adapter installs the listener
 * and adds its own row index before passing the event on.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundCategoryBean
import app.binding.SoundCategoryBindingBase

class SoundThirdCategoryChildAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundCategoryBean>(ctx!!) {
    /**
     * Set by the parent adapter on each bind; it must be non-null when a tag is clicked, because
     * the handler uses !! on it.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: SoundCategoryBindingBase =
            DataBindingUtil.inflate(mInflater, R.layout.category_third_child_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(
        binding: SoundCategoryBindingBase
    ) : BaseRecyclerViewHolder(binding.root) {
        private val mBinding: SoundCategoryBindingBase = binding

        /**
         * position is this tag's index within the parent bean's tags list.
         */
        fun setContent(position: Int, data: SoundCategoryBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            mBinding.category = data
            // The position and bean captured here are what the parent receives as index and
            // childData.
            mBinding.root.setOnClickListener { v ->
                listener!!.onItemClick(position, data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundCategoryBean)
    }
}
