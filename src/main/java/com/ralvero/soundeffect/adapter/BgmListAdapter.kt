/*
 * Recycler adapter for background-music rows, inflating one bound row per item. Rows read selectId
 * and playUrl only when they are bound, so the owner must call a notify method after changing
 * either. Both row buttons report to one listener with a type code, and the listener decides what
 * use and preview mean.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BgmItemBinding
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.BgmBean
import com.ralvero.soundeffect.R

/**
 * Background music rows. The row of selectId (the music in use) is marked and offers "取消使用";
 * the row whose url is playUrl shows its play button selected.
 */
class BgmListAdapter(ctx: Context) : BaseRecyclerAdapter<BgmBean>(ctx) {
    private var listener: OnItemClickListener? = null
    /**
     * -1 matches no row unless some item's id is -1.
     */
    var selectId = -1
    /**
     * Null means no preview is playing; each row's url is matched against it by equality.
     */
    var playUrl: String? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: BgmItemBinding =
            DataBindingUtil.inflate(mInflater, R.layout.bgm_list_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    inner class BrandViewHolder(binding: BgmItemBinding) : BaseRecyclerViewHolder(binding.root) {
        private val mBinding: BgmItemBinding = binding

        fun setContent(position: Int, data: BgmBean) {
            // Flushes changes left pending from an earlier bind before the new bean is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.bgm = data
            // With selectId 7, the row with id 7 is selected and reads 取消使用, and every other row
            // reads 使用.
            val used = data.id == selectId
            mBinding.root.isSelected = used
            mBinding.operationText.text = if (used) "取消使用" else "使用"
            mBinding.playIcon.isSelected = data.url == playUrl
            // type 0: use (or stop using) this music, type 1: play or stop its preview
            mBinding.operationText.setOnClickListener { listener?.onItemClick(position, data, 0) }
            // Both listeners capture this bind's position and bean, and a rebind of the recycled
            // row replaces them.
            mBinding.playIcon.setOnClickListener { listener?.onItemClick(position, data, 1) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: BgmBean, type: Int)
    }
}
