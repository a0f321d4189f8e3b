/*
 * Lists recommended dubbers, each row holding a nested list of that dubber's emotion audio
 * samples. A full bind builds a fresh DubberEmotionFlatAdapter for the row and fills it with
 * data.audios. Tapping an emotion updates the row's text, records the chosen emotion on the
 * DubberBean, moves the select flag among the samples and plays the sample through MyAudioManager.
 * Taps reach one optional listener through two overloads: one with the tapped AudioBean, the other
 * with the DubberBean when the dubbing text is tapped.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.AudioBean
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.utils.RecyclerItemDecoration
import app.binding.AbstractDubberItemBinding

/**
 * Items are typed Any and cast to DubberBean at bind time, so a non-null item of another type
 * throws ClassCastException.
 */
class DialogRecommendDubberAdapter(ctx: Context) : BaseRecyclerAdapter<Any>(ctx) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data: DubberBean? = getItem(position) as DubberBean?
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
            this.mInflater,
            R.layout.dialog_recommend_dubber_recycler_item,
            parent,
            false
        ) as AbstractDubberItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: AudioBean)

        fun onItemClick(position: Int, data: DubberBean)
    }

    /**
     * Non-empty payloads go to setPartContent instead of a full rebind, which would build a new
     * nested adapter for the row.
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            val data : DubberBean? = getItem(position) as DubberBean?
            if (data != null) {
                (holder as BrandViewHolder).setPartContent(position, data)
            }
        }
    }

    inner class BrandViewHolder(itemBindingVar: AbstractDubberItemBinding) :
        BaseRecyclerViewHolder(itemBindingVar.root) {
        private var mBinding: AbstractDubberItemBinding

        init {
            this.mBinding = itemBindingVar
        }

        fun setContent(position: Int, data: DubberBean) {
            if (this.mBinding.hasPendingBindings()) {
                this.mBinding.executePendingBindings()
            }
            this.mBinding.dubber = data
            // A new nested adapter is built on every full bind; the select flags live on the
            // AudioBean objects in data.audios, so they carry over across rebinds.
            val adapter = DubberEmotionFlatAdapter(mContext!!)
            adapter.setOnItemClickListener(object : DubberEmotionFlatAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, audio: AudioBean, type: Int) {
                    mBinding.audioTextView.text = audio.audioText
                    // The chosen emotion is stored on the bean, so it survives this row being
                    // recycled and bound again.
                    data.selectEmotionId = audio.emotionId
                    data.selectEmotionName = audio.emotionTitle
                    mBinding.emotionsView.text = "（" + audio.emotionTitle + "）"
                    // Clear the previous selection before marking the tapped emotion
                    if (adapter.list != null) {
                        // Every selected entry is cleared and notified with the childAudio
                        // payload. Example: with entry 1 selected and entry 3 tapped, entry 1 is
                        // cleared here, then entry 3 is marked below.
                        for ((i, o) in adapter.list!!.withIndex()) {
                            if (o.select) {
                                o.select = false
                                adapter.notifyItemChanged(i, "childAudio")
                            }
                        }
                    }
                    // Marked after the loop, so if the tapped entry was already selected the loop
                    // clears it and this sets it again; a repeat tap keeps it selected and plays
                    // the sample again.
                    adapter.list!![index].select = true
                    adapter.notifyItemChanged(index, "childAudio")
                    // The tapped sample's audioUrl is played before the outer listener is told.
                    MyAudioManager.startAsyncAudio(audio.audioUrl)
                    listener?.onItemClick(position, audio)
                }
            })
            // Holders are reused, so the decoration is added only when none exists; adding one on
            // each bind would stack the spacing.
            if (this.mBinding.emotionList.itemDecorationCount == 0) {
                this.mBinding.emotionList.addItemDecoration(
                    RecyclerItemDecoration(
                        0,
                        mContext,
                        1,
                        0,
                        0,
                        10,
                        0
                    )
                )
            }
            mBinding.emotionList.adapter = adapter
            adapter.refreshList(data.audios)

            // Any sample that is playing is stopped before the dubber is handed to the listener.
            mBinding.dubbingTextView.setOnClickListener {
                MyAudioManager.stopAudio()
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: DubberBean) {
        }
    }
}
