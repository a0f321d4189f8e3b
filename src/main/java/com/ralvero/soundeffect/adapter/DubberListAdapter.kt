/*
 * Lists DubberBean items as data-bound rows. The row's selected state and action label follow
 * select, and the audio icon's selected state follows audioStart. Three tap targets share one
 * OnItemClickListener and are told apart by the type argument: 0 for the action label, 1 for the
 * audio icon, 2 for the item layout. A bind with any payload reapplies only the three state-driven
 * properties. Callers can then toggle select or audioStart and notify with a payload without
 * rebinding the row or its handlers.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import binding.DubberListItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.DubberBean
import androidx.databinding.DataBindingUtil

class DubberListAdapter(ctx: Context) : BaseRecyclerAdapter<DubberBean>(ctx) {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberBean, type:Int)
    }
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: DubberListItemBinding = DataBindingUtil.inflate(mInflater, R.layout.dubber_list_recycler_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind. Any payload, regardless of its content,
        // triggers setPartContent.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // partial refresh: only the selection and playback state change
            val info = getItem(position)
            if (info != null) {
                (holder as BrandViewHolder).setPartContent(position, info)
            }
        }
    }

    inner class BrandViewHolder(mItemBinding: DubberListItemBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: DubberListItemBinding = mItemBinding

        fun setContent(position: Int, data: DubberBean) {
            // flush pending binding updates before binding new data
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.dubber = data
            mBinding.root.isSelected = data.select
            // The label is one of two fixed strings chosen by select. setPartContent repeats the
            // same choice, so both places must stay in step.
            mBinding.actionText.text = if(data.select) "当前使用" else "使用"
            mBinding.audioImage.isSelected = data.audioStart
            // The type values 0, 1 and 2 are the only thing that distinguishes these three taps,
            // since all of them pass the same position and bean.
            mBinding.actionText.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }
            mBinding.audioImage.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
            mBinding.itemLayout.setOnClickListener {
                listener?.onItemClick(position, data,2)
            }
        }
        fun setPartContent(position: Int, data: DubberBean) {
            mBinding.root.isSelected = data.select
            mBinding.actionText.text = if(data.select) "当前使用" else "使用"
            mBinding.audioImage.isSelected = data.audioStart
        }
    }
}
