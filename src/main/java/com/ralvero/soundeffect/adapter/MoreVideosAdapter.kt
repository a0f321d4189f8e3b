/*
 * Recycler adapter whose rows toggle in and out of a multi-selection kept as row positions.
 * Tapping a row flips its position in selected, redraws that row and reports the new count.
 * showVideos replaces the items, empties the selection and reports zero. Because selection is by
 * position, selectedVideos maps positions back to whatever items now sit there.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.MoreVideoBean
import com.ralvero.soundeffect.R
import databinding.MoreVideosRecyclerItemBinding

/**
 * The videos of a profile; a tap on a row chooses it or lets it go, and a chosen row shows on the
 * main colour.
 */
class MoreVideosAdapter(ctx: Context) : BaseRecyclerAdapter<MoreVideoBean>(ctx) {

    /** the positions chosen, in the order they were chosen */
    val selected = LinkedHashSet<Int>()
    private var listener: OnSelectChangeListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<MoreVideosRecyclerItemBinding>(
            mInflater, R.layout.more_videos_recycler_item, parent, false
        )
        return VideoViewHolder(binding)
    }

    /**
     * Every bound position must have an item; a null fails at the !! operator.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as VideoViewHolder).setContent(position, getItem(position)!!)
    }

    /** the chosen videos */
    fun selectedVideos(): List<MoreVideoBean> = selected.mapNotNull { getItem(it) }

    /** New items: nothing is chosen. */
    fun showVideos(videos: List<MoreVideoBean>?) {
        // Cleared before the new items go in, so no old position is read against them.
        selected.clear()
        refreshList(videos)
        listener?.onSelectChange(0)
    }

    fun setOnSelectChangeListener(listener: OnSelectChangeListener?) {
        this.listener = listener
    }

    inner class VideoViewHolder(private val mBinding: MoreVideosRecyclerItemBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: MoreVideoBean) {
            mBinding.setVideo(data)
            mBinding.executePendingBindings()
            val chosen = position in selected
            // 0 is fully transparent, so an unchosen row shows what lies behind it.
            mBinding.root.setBackgroundColor(
                if (chosen) mContext.getColor(R.color.colorMain) else 0
            )
            mBinding.titleText.setTextColor(
                mContext.getColor(if (chosen) R.color.white else R.color.textMain)
            )
            mBinding.root.setOnClickListener {
                // remove returns false only when the position was absent, and only then is the
                // position added.
                if (!selected.remove(position)) {
                    selected.add(position)
                }
                notifyItemChanged(position)
                // Reports the size after the change: with 3 chosen, tapping a chosen row reports
                // 2.
                listener?.onSelectChange(selected.size)
            }
        }
    }

    interface OnSelectChangeListener {
        fun onSelectChange(count: Int)
    }
}
