/*
 * Lists dubbing tasks held as Any and casts each item to DubbingTaskInfoBean when binding. A full
 * bind sets the binding variable, mirrors data.play onto playerImage's selected state and wires
 * two clicks: 0 for the row, 1 for the player image. A bind with payloads runs only
 * setPartContent, which refreshes the selected state. To toggle playback, update the bean's play
 * flag first, then notify the item with any payload.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AbstractDubbingTaskItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean

class DubbingRecordAdapter(ctx: Context) : BaseRecyclerAdapter<Any>(ctx) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // The nullable cast skips null items but throws ClassCastException if an item is a
        // non-null value of another type.
        val item = getItem(position) as DubbingTaskInfoBean?
        if (item != null) {
            (holder as BrandViewHolder)?.setContent(position, item)
        }
    }

    // With payloads only the play state is refreshed
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        // A plain notifyItemChanged(position) arrives with empty payloads and takes this full
        // path. notifyItemChanged(3, anyPayload) instead reaches setPartContent for row 3. The
        // payload's contents are never inspected.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            val item = getItem(position) as DubbingTaskInfoBean?
            if (item != null) {
                (holder as BrandViewHolder)?.setPartContent(position, item)
            }
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<AbstractDubbingTaskItemBinding>(mInflater, R.layout.dubbing_record_recycler_item, parent, false)
        return BrandViewHolder(mItemBinding)
    }

    inner class BrandViewHolder(mItemBinding: AbstractDubbingTaskItemBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: AbstractDubbingTaskItemBinding = mItemBinding

        fun setContent(position: Int, data: DubbingTaskInfoBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setDubbingTask(data)
            // This is set on every full bind because reused holders still carry the previous row's
            // selected state.
            mBinding.playerImage.setSelected(data.play)
            mBinding.rootLayout.setOnClickListener(View.OnClickListener {
                listener?.onItemClick(position, data, 0)
            })
            mBinding.playerImage.setOnClickListener(View.OnClickListener {
                listener?.onItemClick(position, data, 1)
            })
        }

        /**
         * Binding and click handlers stay as set by the last full bind, so clicks still report the
         * item captured then.
         */
        fun setPartContent(position: Int, data: DubbingTaskInfoBean) {
            mBinding.playerImage.setSelected(data.play)
        }
    }

    /**
     * The type value is 0 when the whole row is tapped and 1 when the player image is tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubbingTaskInfoBean, type: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
