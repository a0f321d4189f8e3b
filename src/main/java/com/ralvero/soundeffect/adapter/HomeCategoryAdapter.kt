/*
 * Shows SoundCategoryBean rows through data binding and reports a tap anywhere on a row with its
 * position and category. A listener is required before any row is tapped, because the click
 * handler dereferences it with !!.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.HomeCategoryListRecyclerItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundCategoryBean

/**
 * The !! makes the constructor throw if the context is null.
 */
class HomeCategoryAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundCategoryBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    /**
     * getItem must return a non-null item for every bound position, or the !! throws.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder)?.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<HomeCategoryListRecyclerItemBinding>(mInflater, R.layout.home_category_list_recycler_item, parent, false)
        return BrandViewHolder(mItemBinding)
    }

    inner class BrandViewHolder(mItemBinding: HomeCategoryListRecyclerItemBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: HomeCategoryListRecyclerItemBinding = mItemBinding

        fun setContent(position: Int, data: SoundCategoryBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setCategory(data)
            mBinding.root.setOnClickListener(View.OnClickListener {
                // The listener is read at click time. If none is set, or null was passed to
                // setOnItemClickListener, this throws NullPointerException.
                listener!!.onItemClick(position, data)
            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundCategoryBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
