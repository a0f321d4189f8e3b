/*
 * Loads one dubber by the intent's dubberId and binds it to the layout, the tag list and the
 * emotion grid. mDetailsBean keeps the loaded dubber, and both buttons wait for it; mSelectIndex
 * tracks the selected emotion and resets on every reload. Collecting goes through the view model
 * and changes the icon only from the server's answer, while 立即配音 posts a DubberBean under
 * "editDubberBean" and opens the editor.
 */
package com.ralvero.soundeffect.ui.popular

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DubberDetailActivityBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.model.bean.AudioBean
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubberDetailsBean
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.DubberEmotionAdapter
import com.ralvero.soundeffect.adapter.DubberTagAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.ui.ai.DubbingEditActivity
import com.ralvero.soundeffect.ui.login.LoginActivity

/**
 * 配音员详情 (extra "dubberId"): the dubber's details, tags and emotions. Tapping an emotion selects
 * it and plays its sample; "立即配音" opens the dubbing editor with this dubber and that emotion.
 */
class DubberDetailActivity : BaseActivity<DubberDetailViewModel, DubberDetailActivityBinding>() {

    /**
     * -1 when the extra is missing; the detail request is still sent with it.
     */
    private var mDubberId = -1
    private var mDetailsBean: DubberDetailsBean? = null
    /**
     * Position in emotionAdapter.list of the selected emotion, -1 for none; it feeds the
     * DubberBean built on 立即配音.
     */
    private var mSelectIndex = -1
    private val tagAdapter by lazy { DubberTagAdapter(mActivity) }
    private val emotionAdapter by lazy { DubberEmotionAdapter(mActivity) }

    override fun getLayoutId(): Int {
        return R.layout.dubber_detail_activity
    }

    override fun initView() {
        mDubberId = intent.getIntExtra("dubberId", -1)
        mBinding.run {
            titleBinding.tvTitle.text = "配音员详情"
            titleBinding.ivBack.setOnClickListener { finish() }
            // iv_collect and tv_dubbing_now
            collectIcon.setOnClickListener(this@DubberDetailActivity)
            dubbingNowButton.setOnClickListener(this@DubberDetailActivity)
            // Tags scroll in one horizontal row, and emotions sit five per row in a grid.
            tagList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            tagList.adapter = tagAdapter
            emotionList.layoutManager = GridLayoutManager(mActivity, 5)
            emotionList.adapter = emotionAdapter
        }
        emotionAdapter.setOnItemClickListener(object : DubberEmotionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                // One emotion is selected at a time; a tap on the selected one plays it again.
                if (!data.select) {
                    data.select = true
                    emotionAdapter.notifyItemChanged(position, "emotion")
                    if (mSelectIndex != -1) {
                        emotionAdapter.list[mSelectIndex].select = false
                        emotionAdapter.notifyItemChanged(mSelectIndex, "emotion")
                    }
                    mSelectIndex = position
                }
                MyAudioManager.startAsyncAudio(data.audioUrl)
            }
        })
    }

    override fun initData() {
        mViewModel.detailsResult.observe(this) { state ->
            val result = state.data
            if (state.isSuccess && result != null) {
                mDetailsBean = result
                mBinding.dubberDetails = result
                mBinding.titleBinding.tvTitle.text = result.nickname
                mBinding.collectIcon.isSelected = result.isCollect
                tagAdapter.refreshList(result.tags)
                // The new list replaces the old rows, so the old selection index is dropped before
                // refreshing.
                mSelectIndex = -1
                emotionAdapter.refreshList(result.emotionAudioList)
            } else {
                // A success without data lands here too, showing its error message.
                showShortToast(state.errMessage)
            }
        }
        mViewModel.collectResult.observe(this) { state ->
            val result = state.data
            if (state.isSuccess && result != null) {
                // Updated in the bean too, so it keeps matching the icon.
                mDetailsBean?.isCollect = result.isCollect
                mBinding.collectIcon.isSelected = result.isCollect
                showShortToast(if (result.isCollect) "已收藏" else "已取消收藏")
            } else {
                showShortToast(state.errMessage)
            }
        }
        mViewModel.getDubberDetail(mDubberId)
    }

    override fun onPause() {
        MyAudioManager.stopAudio()
        super.onPause()
    }

    override fun onNoRepeatClick(v: View) {
        // Both buttons are ignored until the details have loaded.
        val details = mDetailsBean ?: return
        when (v.id) {
            R.id.iv_collect -> {
                // A signed-out user is sent to LoginActivity, and no collect request is made.
                if (SPUtils.getUser() == null) {
                    jumpToActivity(LoginActivity::class.java, true)
                    return
                }
                mViewModel.collectDubber(details.id)
            }

            R.id.tv_dubbing_now -> {
                // Handed over the way the dubber list does it: the editor reads it sticky.
                val dubber = DubberBean(details.id, details.nickname, details.avatar, audios = details.audios)
                emotionAdapter.list.getOrNull(mSelectIndex)?.let {
                    dubber.selectEmotionId = it.emotionId
                    dubber.selectEmotionName = it.emotionTitle
                }
                // Posted before the editor is opened, so the value is already on the bus when the
                // editor starts.
                LiveEventBus.get<DubberBean>("editDubberBean").postAcrossProcess(dubber)
                jumpToActivity(DubbingEditActivity::class.java, jumpFinish = true)
            }
        }
    }
}
