/*
 * Shows the About screen, where the back arrow closes the screen, the VIP row reports an event
 * when tapped, and a hidden long press shows a toast with channel and SDK version details.
 */
package com.ralvero.soundeffect.ui.mine

import android.view.View
import app.binding.AboutActivityBinding
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.sendVolcanoEvent
import com.oxgrass.arch.BaseApp
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbActivity
import com.oxgrass.arch.utils.getChannel
import sdk.SdkVersion

class AboutActivity : BaseVmDbActivity<BaseViewModel, AboutActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.about_activity
    }

    override fun initView() {
        mBinding.run {
            titleBar.ivBack.setOnClickListener {
                finish()
            }
            titleBar.tvTitle.text = "关于我们"
            vipEventView.setOnClickListener {
                sendVolcanoEvent(mBinding, 0.0, "VIP会员")
            }
            // 长按显示渠道与SDK版本信息
            channelInfoView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Reads the channel twice, once from the app-wide context and once from this
                    // activity, so both values appear next to the SDK version in one dash-joined
                    // line.
                    showLongToast("baseChannel=${getChannel(BaseApp.mContext)}" +
                            "-channel=${getChannel(mActivity)}" +
                            "-sdkVersion=${SdkVersion.getVersion()}")
                    // Returning false leaves the long press unconsumed.
                    return false
                }
            })
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }


}
