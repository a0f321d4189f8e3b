/*
 * Lists sound beans in rows that switch between a play mode and an edit mode where rows can be
 * checked. A full bind draws the whole row from the bean's select, play and check flags. A bind
 * with a payload goes through setPartContent, which refreshes only those flags and, in edit mode,
 * keeps checkIdList in step with each check flag. setIsEdit resets all flags and ids and redraws
 * every row. The type given at construction decides whether download icons can appear.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SoundItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundBean

class MusicListAdapter(ctx: Context?,val type:Int) : BaseRecyclerAdapter<SoundBean>(ctx!!) {

    /**
     * Ids change only in setPartContent. A caller must flip a bean's check flag and notify that
     * item with a payload for the id to be recorded.
     */
    private val checkIdList = ArrayList<Int>()
    private var listener: OnItemClickListener? = null
     /**
      * Writing this directly skips the reset that setIsEdit performs.
      */
     var isEdit=false

    /**
     * Returns the live list, so later checks and setIsEdit change what the caller holds.
     */
    fun getCheckIds():ArrayList<Int>{
        return checkIdList
    }
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val bindHolder = holder as BrandViewHolder
        bindHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
            mInflater, R.layout.music_list_recycler_view, parent, false
        ) as SoundItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Switching mode in either direction drops all checked ids and clears every check and play
     * flag, then redraws all rows.
     */
    fun setIsEdit(b: Boolean) {
        checkIdList.clear()
        list?.forEach { bean ->
            bean.play=false
            bean.check=false
        }
        isEdit=b
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        // Payloads are empty after a plain notifyItemChanged or a full refresh, so the row is
        // redrawn completely.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Partial update: only refresh the check/play state
            val item = getItem(position)
            if (item != null) {
                (holder as BrandViewHolder).setPartContent(position,item)
            }
        }
    }

    inner class BrandViewHolder(private val mBinding: SoundItemBinding) : BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: SoundBean) {
            if (mBinding.hasPendingBindings())
                mBinding.executePendingBindings()
            mBinding.titleText.isSelected=data.select
            if (data.play) {
                mBinding.playingAnimation.playAnimation()
            }
            else{
                mBinding.playingAnimation.pauseAnimation()
            }
            mBinding.sound = data
            mBinding.playingAnimation.visibility = if (data.select) View.VISIBLE else View.GONE
            // The download icon shows only when type is 0 and the list is not in edit mode. For
            // example, type 1 hides it in both modes.
            mBinding.downloadIcon.visibility=if (type == 0 && !isEdit) View.VISIBLE else View.GONE
            mBinding.playIcon.visibility=if(isEdit) View.GONE else View.VISIBLE
            mBinding.checkIcon.visibility=if (isEdit) View.VISIBLE else View.GONE
            mBinding.checkIcon.isSelected=data.check
            mBinding.playIcon.isSelected=data.play
            // Action 0 is a row tap and 2 is a download tap. The captured position is the index at
            // bind time.
            mBinding.root.setOnClickListener { listener!!.onItemClick(position, data, 0) }
            mBinding.downloadIcon.setOnClickListener {  listener!!.onItemClick(position, data, 2) }
        }

        fun setPartContent(position: Int, data: SoundBean) {
            if (isEdit) {
                if (data.check) {
                    // Appends without checking for an existing id, so the same checked payload
                    // twice adds the id twice. remove drops only the first match.
                    checkIdList.add(data.id)
                }
                else{
                    checkIdList.remove(data.id)
                }
                mBinding.checkIcon.isSelected=data.check
            }
            else {
                mBinding.titleText.isSelected=data.select
                mBinding.playIcon.isSelected=data.play
                if (data.play) {
                    mBinding.playingAnimation.playAnimation()
                }
                else{
                    mBinding.playingAnimation.pauseAnimation()
                }
                mBinding.playingAnimation.visibility=if(data.select) View.VISIBLE else View.GONE
            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundBean, type: Int)
    }
}
