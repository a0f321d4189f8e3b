/*
 * Renders AudioBean emotion options as flat data-bound rows in a RecyclerView. Selection is marked
 * by showing gifImage and recoloring the title. A full bind sets the bean, picks the thumbnail
 * source and installs a tap handler that reports type 0 to the optional listener. A bind with any
 * payload goes to setPartContent, which touches only the two selection properties. That lets a
 * select change be pushed with a payload notify without another image load.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.binding.AudioItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.AudioBean
import com.oxgrass.arch.utils.GlideUtils
import androidx.databinding.DataBindingUtil

class DubberEmotionFlatAdapter(ctx: Context) : BaseRecyclerAdapter<AudioBean>(ctx) {
    /**
     * Looked up when a row is tapped, so a null value silently drops taps and a later assignment
     * applies to rows already on screen.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: AudioBean, type:Int)
    }
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: AudioItemBinding = DataBindingUtil.inflate(mInflater, R.layout.dubber_emotion_flat_recycler_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // partial refresh: only the selection state changes
            val info = getItem(position)
            if (info != null) {
                (holder as BrandViewHolder).setPartContent(position, info)
            }
        }
    }

    inner class BrandViewHolder(mItemBinding: AudioItemBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: AudioItemBinding = mItemBinding

        fun setContent(position: Int, data: AudioBean) {
            // flush pending binding updates before binding new data
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.audio = data
            // Matching this exact title literal switches the row to a bundled drawable resource.
            // Any other title loads the bean's emotionCover instead.
            if (data.emotionTitle == "原声") {
                GlideUtils.loadImage(mContext, R.drawable.icon_transparent_play, mBinding.ivItemPic)
            } else {
                GlideUtils.LoadImage(mBinding.ivItemPic, data.emotionCover)
            }
            // Visibility and color are assigned in both states, so a reused holder always reflects
            // the current item's select value rather than a stale one.
            mBinding.gifImage.visibility = if (data.select) View.VISIBLE else View.GONE
            mBinding.titleText.setTextColor(if (data.select) Color.parseColor("#FFFA4A3E") else Color.parseColor("#FF657292"))
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data,0)
            }
        }

        fun setPartContent(position: Int, data: AudioBean) {
            // Mirrors the selection lines in setContent; the two must change together or full and
            // partial binds would draw selection differently.
            mBinding.gifImage.visibility = if (data.select) View.VISIBLE else View.GONE
            mBinding.titleText.setTextColor(if (data.select) Color.parseColor("#FFFA4A3E") else Color.parseColor("#FF657292"))
        }

    }
}
