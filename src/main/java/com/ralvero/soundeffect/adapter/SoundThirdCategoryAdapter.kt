/*
 * Builds a two-level list in which each row shows a SoundComposeCategoryBean and hosts a nested
 * list of its tags, backed by a SoundThirdCategoryChildAdapter. Clicks in the nested list reach
 * this adapter's listener as the row position plus the tag's index and bean, which lets the caller
 * tell which group a tag came from. This adapter has no payload override, and each setContent call
 * builds a fresh child adapter and callback for the row.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean
import app.binding.ComposeCategoryBindingBase

class SoundThirdCategoryAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundComposeCategoryBean>(ctx!!) {
    /**
     * Read from the child callback inside BrandViewHolder; it must be non-null when a tag is
     * clicked, because the callback uses !! on it.
     */
    internal var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: ComposeCategoryBindingBase =
            DataBindingUtil.inflate(mInflater, R.layout.category_third_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(
        binding: ComposeCategoryBindingBase
    ) : BaseRecyclerViewHolder(binding.root) {
        private val mBinding: ComposeCategoryBindingBase = binding

        fun setContent(position: Int, data: SoundComposeCategoryBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            mBinding.composeCategory = data
            // A new child adapter is created on every bind, so a recycled row drops the previous
            // row's tags and callback along with the old adapter.
            val childAdapter = SoundThirdCategoryChildAdapter(mContext)
            // Child clicks are forwarded with this row's position as the parent index
            childAdapter.setOnItemClickListener(object : SoundThirdCategoryChildAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, childData: SoundCategoryBean) {
                    listener!!.onItemClick(position,index, childData)
                }

            })
            mBinding.list.adapter = childAdapter
            // data.tags fills the child rows, and the index each child reports is its position
            // within this list.
            childAdapter.refreshList(data.tags)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(parentIndex:Int,index: Int, data: SoundCategoryBean)
    }
}
