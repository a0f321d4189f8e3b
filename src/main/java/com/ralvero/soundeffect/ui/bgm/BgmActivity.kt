/*
 * Background-music picker with one ViewPager2 tab per category, each a BgmListFragment. All tabs
 * share one page-wide BgmViewModel for the music in use and the preview url. Sticky bus values set
 * the reply key and the music in use, and the category request fills the tab names and rebuilds
 * the pager. The tabs call chooseBgm and preview here; leaving the page stops any preview, and
 * destroying it resets the sticky selection.
 */
package com.ralvero.soundeffect.ui.bgm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.model.bean.BgmBean
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity
import databinding.BgmActivityBinding

/**
 * 背景音乐: music by category, one tab each. The opener posts the music it uses under
 * "selectedBgmBean" (shown at the top and marked in the lists) and the key to answer on under
 * "bgmType" ("editBgmBean" or "mainBgmBean"); choosing music posts it there with use = true,
 * choosing the one in use again posts it with use = false (no music).
 */
class BgmActivity : BaseActivity<BgmViewModel, BgmActivityBinding>() {

    private var mBgmType = ""
    /**
     * Backs both the page count and the tab titles, so change it only together with a notify on
     * the pager adapter.
     */
    private val categories = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.bgm_activity
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.mboundView0.run {
            tvTitle.text = "背景音乐"
            ivBack.setOnClickListener { finish() }
        }
        mBinding.ivBgmPlayer.setOnClickListener(this)
        mBinding.vpBgm.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size

            override fun createFragment(position: Int): Fragment = BgmListFragment.newInstance(categories[position])
        }
        // The mediator rebuilds its tabs when the pager adapter reports a change, so categories
        // filled in later still get titled tabs.
        TabLayoutMediator(mBinding.tlBgm, mBinding.vpBgm) { tab, position ->
            tab.text = categories[position]
        }.attach()
    }

    override fun initData() {
        LiveEventBus.get<String>("bgmType").observeSticky(this) {
            mBgmType = it ?: ""
        }
        LiveEventBus.get<BgmBean>("selectedBgmBean").observeSticky(this) {
            // A bean no longer in use is what this page leaves behind (see onDestroy).
            if (it != null && it.use) mViewModel.selectBgmBean.value = it
        }
        mViewModel.playingUrl.observe(this) {
            // The top button shows as playing only when the preview is the chosen music, not
            // another row's.
            mBinding.ivBgmPlayer.isSelected = it != null && it == mViewModel.selectBgmBean.value?.url
        }
        mViewModel.categoryResult.observe(this) { state ->
            if (state.isSuccess) {
                categories.clear()
                categories.addAll(state.data ?: arrayListOf())
                mBinding.vpBgm.adapter?.notifyDataSetChanged()
            } else {
                showShortToast(state.errMessage)
            }
        }
        mViewModel.getBgmCategory()
    }

    /** Answers the opener with [bgm] (use = false: no music) and closes. */
    fun chooseBgm(bgm: BgmBean) {
        // Posted before finish, so the opener's observer gets the answer as this page closes.
        LiveEventBus.get<BgmBean>(mBgmType).postAcrossProcess(bgm)
        finish()
    }

    /** Plays [url], or stops it when it is the one playing. */
    fun preview(url: String?) {
        // Tapping the same url twice starts and then stops it; tapping another while one plays
        // switches straight to it; a null url stops playback.
        if (url != null && url != mViewModel.playingUrl.value) {
            MyAudioManager.startAsyncAudio(url)
            mViewModel.playingUrl.value = url
        } else {
            MyAudioManager.stopAudio()
            mViewModel.playingUrl.value = null
        }
    }

    override fun onPause() {
        // Any preview stops when the page leaves the foreground, and the cleared url unmarks every
        // play button.
        MyAudioManager.stopAudio()
        mViewModel.playingUrl.value = null
        super.onPause()
    }

    override fun onDestroy() {
        // The opener posts its music again each time it opens this page; this keeps a later
        // opener that uses none from showing an old one.
        LiveEventBus.get<BgmBean>("selectedBgmBean").postAcrossProcess(BgmBean())
        super.onDestroy()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            // Applies the same toggle as a row's play button, but to the chosen music.
            R.id.iv_bgm_player -> preview(mViewModel.selectBgmBean.value?.url)
        }
    }
}
