/*
 * Shows CommonMenuBean rows through data binding and reports taps to one optional listener. Each
 * tap carries a type code: 0 for copyLinkButton and 1 for typeText. The listener field is read
 * when a tap happens, so a listener set after rows are bound still receives their clicks.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.MenuItemBaseBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.CommonMenuBean

/**
 * The context is non-null in practice only by the !!, which throws at construction if null is
 * passed.
 */
class DubbingDownloadAdapter(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    /**
     * getItem must return a non-null item for every bound position, or the !! throws during bind.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder)?.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<MenuItemBaseBinding>(mInflater, R.layout.dubbing_download_recycler_view, parent, false)
        return BrandViewHolder(mItemBinding)
    }

    inner class BrandViewHolder(mItemBinding: MenuItemBaseBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: MenuItemBaseBinding = mItemBinding

        fun setContent(position: Int, data: CommonMenuBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setMenu(data)
            // Each bind replaces both click handlers, capturing the position and item at bind
            // time. If items shift without a rebind, the reported position is the old one.
            mBinding.copyLinkButton.setOnClickListener(View.OnClickListener {
                // The safe call means taps are silently dropped while no listener is set.
                listener?.onItemClick(position, data, 0)
            })
            mBinding.typeText.setOnClickListener(View.OnClickListener {
                listener?.onItemClick(position, data, 1)
            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean, type: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
