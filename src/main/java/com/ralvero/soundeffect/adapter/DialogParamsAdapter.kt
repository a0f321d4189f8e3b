/*
 * Lists DialogParamsBean options, each row's titleText showing its selected state from the bean's
 * select flag. A full bind sets the params variable, the selected state and a click handler; a
 * bind carrying payloads only refreshes the selected state. Callers can therefore toggle selection
 * by updating select on the beans and calling notifyItemChanged with any payload, without redoing
 * the whole row. Taps go to a listener that must be set before the first tap.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.DialogParamsBean
import app.binding.DialogParamsBinding

class DialogParamsAdapter(ctx: Context?) : BaseRecyclerAdapter<DialogParamsBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    private var mSelectIndex = -1

    /**
     * getItem is nullable; the !! requires an item at every bound position.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
            this.mInflater,
            R.layout.dialog_params_recycler_item,
            parent,
            false
        ) as DialogParamsBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DialogParamsBean)
    }

    /**
     * Empty payloads mean a full bind. Example: notifyItemChanged(2, x) with the row rebound in
     * place reaches setPartContent for row 2, while notifyItemChanged(2) goes through
     * onBindCustomerViewHolder.
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            val data: DialogParamsBean? = getItem(position)
            data?.run {
                (holder as BrandViewHolder).setPartContent(position, this)
            }
        }
    }

    inner class BrandViewHolder(itemBindingVar: DialogParamsBinding) :
        BaseRecyclerViewHolder(itemBindingVar.root) {
        private var mBinding: DialogParamsBinding

        init {
            this.mBinding = itemBindingVar
        }

        fun setContent(position: Int, data: DialogParamsBean) {
            if (this.mBinding.hasPendingBindings()) {
                this.mBinding.executePendingBindings()
            }
            this.mBinding.params = data
            // The selected state is read from the bean and not from any adapter field, so
            // data.select must be updated before notifying.
            this.mBinding.titleText.isSelected = data.select
            this.mBinding.titleText.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }

        /**
         * Only the selected state changes; the params variable and click handler from the last
         * full bind stay as they are.
         */
        fun setPartContent(position: Int, data: DialogParamsBean) {
            this.mBinding.titleText.isSelected = data.select
        }
    }
}
