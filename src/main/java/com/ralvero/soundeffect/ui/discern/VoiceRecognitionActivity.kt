/*
 * Tabbed text-extraction screen: a ViewPager2 with one VoiceRecognitionFragment per source type,
 * each given its type and the event name. The type extra chooses the page shown first through
 * selectType, which is public, so the page can also be switched later.
 */
package com.ralvero.soundeffect.ui.discern

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.oxgrass.arch.base.BaseViewModel
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity
import databinding.VoiceRecognitionActivityBinding

/**
 * Text recognition, one page a source: extras "type" (0 a video or its share link, 2 a recording
 * or audio file, 3 an image; the page shown first) and "eventName" (the LiveEventBus key the text
 * is posted under: "dubbingText" or "dubbingEditText").
 */
class VoiceRecognitionActivity : BaseActivity<BaseViewModel, VoiceRecognitionActivityBinding>() {

    companion object {
        /** the type of each page, in tab order */
        val TYPES = intArrayOf(0, 2, 3)
        /**
         * Lines up index for index with TYPES, so both arrays must keep the same length and order.
         */
        private val TITLES = arrayOf("视频", "录音", "图片")
    }

    var eventName = "dubbingText"

    override fun getLayoutId(): Int {
        return R.layout.voice_recognition_activity
    }

    override fun initView() {
        val type = intent.getIntExtra("type", 0)
        // Set before the pager makes its fragments, which receive it through newInstance.
        eventName = intent.getStringExtra("eventName") ?: "dubbingText"
        mBinding.apply {
            includedBinding.tvTitle.text = "文案提取"
            includedBinding.ivBack.setOnClickListener { finish() }
            vpCategory.adapter = object : FragmentStateAdapter(this@VoiceRecognitionActivity) {
                override fun getItemCount(): Int = TYPES.size

                override fun createFragment(position: Int): Fragment =
                    VoiceRecognitionFragment.newInstance(TYPES[position], eventName)
            }
            TabLayoutMediator(tlCategory, vpCategory) { tab, position ->
                tab.text = TITLES[position]
            }.attach()
        }
        selectType(type)
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }

    /** Shows the page of a type (an unknown type shows the first). */
    fun selectType(type: Int) {
        // indexOf gives -1 for an unknown type, and coerceAtLeast turns that into page 0; so type
        // 2 is page 1 and type 1 is page 0, and false skips the slide animation.
        mBinding.vpCategory.setCurrentItem(TYPES.indexOf(type).coerceAtLeast(0), false)
    }
}
