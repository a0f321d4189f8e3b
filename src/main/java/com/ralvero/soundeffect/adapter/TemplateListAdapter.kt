/*
 * Lists TemplateBean items from promotion_template_recycler_item, each showing a title and a play
 * button whose selected state follows isPlay. The title and the play button report clicks
 * separately to one listener, told apart by a type argument. A bind with any payload updates only
 * the play button, so a caller that toggles playback can notify the affected rows with a payload
 * and leave the rest of each row as bound.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.TemplateBean
import databinding.TemplateItemBinding

class TemplateListAdapter(ctx: Context) : BaseRecyclerAdapter<TemplateBean>(ctx) {
    /**
     * Unlike the category adapters, this listener is called with ?., so clicks made while it is
     * null are ignored.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        // A null item from getItem is skipped, and the holder keeps whatever it showed from its
        // previous bind.
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: TemplateItemBinding =
            DataBindingUtil.inflate(mInflater, R.layout.promotion_template_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(
        binding: TemplateItemBinding
    ) : BaseRecyclerViewHolder(binding.root) {
        private val mBinding: TemplateItemBinding = binding

        fun setContent(position: Int, data: TemplateBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.template = data
            // The button's selected drawable state mirrors isPlay, which lets a state-list
            // resource swap its look.
            mBinding.playButton.isSelected = data.isPlay
            // type 0: title clicked, type 1: play button clicked
            mBinding.titleView.setOnClickListener { v ->
               listener?.onItemClick(position, data,0)
            }
            // Both click lambdas capture position and data from this full bind.
            mBinding.playButton.setOnClickListener { v ->
                listener?.onItemClick(position, data,1)
            }
        }

        /**
         * position is unused, and only the play button's selected state changes; the click
         * handlers from the last full bind stay in place.
         */
        fun setPartContent(position: Int, data: TemplateBean) {
            mBinding.playButton.isSelected = data.isPlay
        }
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list triggers the full bind, which also reattaches both click handlers.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Partial update: only the play state is refreshed
            val data = getItem(position)
            if (data != null) {
                (holder as BrandViewHolder).setPartContent(position, data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: TemplateBean,type:Int)
    }
}
