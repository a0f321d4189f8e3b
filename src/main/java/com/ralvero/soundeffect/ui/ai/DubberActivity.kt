/*
 * Screen that puts AIDubberFragment under a fixed title and passes on the jumpType extra, empty
 * when absent. For callers that give a jumpType, it also feeds the sticky dubber id from the event
 * bus into the fragment.
 */
package com.ralvero.soundeffect.ui.ai

import android.view.View
import app.binding.AbstractIncludeContainerBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.base.BaseViewModel
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity

/**
 * 选择配音员: hosts AIDubberFragment with the jumpType it was started with ("edit" from the dubbing
 * editor, "main" from the dubbing page; none from the tools menu, which leads on to the editor).
 * The editor and the dubbing page post their current dubber under "editSelectDubberId" before they
 * open this screen with a jumpType; that dubber is marked in the list.
 */
class DubberActivity : BaseActivity<BaseViewModel, AbstractIncludeContainerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dubber_activity
    }

    override fun initView() {
        mBinding.includedView.run {
            tvTitle.text = "选择配音员"
            ivBack.setOnClickListener { finish() }
        }
        val jumpType = intent.getStringExtra("jumpType")
        val fragment = AIDubberFragment.newInstance(jumpType ?: "")
        // commit only schedules the transaction, so the fragment's view is not ready when the next
        // lines run.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        // Only the callers that pass a jumpType post the id first; without one a value left from
        // an earlier visit would mark the wrong dubber.
        if (jumpType != null) {
            LiveEventBus.get<Int>("editSelectDubberId").observeSticky(this) {
                // The id goes straight into a fragment field, so it may arrive before the view
                // exists; a null value becomes -1.
                fragment.mSelectDubberId = it ?: -1
            }
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
