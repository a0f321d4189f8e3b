/*
 * Builds the "mine" tab. A three-item menu routes each menu id to a screen, and bound views call
 * onNoRepeatClick, because the binding gets this fragment as its click target. Customer service
 * needs a stored user and opens login when there is none. A hidden tap sequence on the divider
 * line raises the stored user's VIP grade while audit mode is on, and the clickCount and exitTime
 * fields keep its timing.
 */
package com.ralvero.soundeffect.ui.mine

import android.content.Intent
import android.view.View
import app.binding.MineFragmentBinding
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.SoundApp
import com.ralvero.soundeffect.adapter.MineMenusAdapter
import com.ralvero.soundeffect.base.BaseFragment
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.ui.login.LoginActivity
import com.ralvero.soundeffect.ui.member.MemberActivity
import com.oxgrass.arch.model.bean.CommonMenuBean
import com.oxgrass.arch.utils.SPUtils
import customer.CustomerServiceUtils

class MineFragment : BaseFragment<MineViewModel, MineFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun initView() {
        // Only these three entries are listed, so the other menu ids handled below never arrive
        // from this list.
        val dataList = arrayListOf(
            CommonMenuBean(
                menuId = CommonMenuBean.MENU_VIP,
                name = "开通会员",
                drawable = resources.getDrawable(R.drawable.icon_vip_centre, null)
            ),
            CommonMenuBean(
                menuId = CommonMenuBean.MENU_SERIVES,
                name = "在线客服",
                drawable = resources.getDrawable(R.drawable.icon_my_service, null)
            ),
            CommonMenuBean(
                menuId = CommonMenuBean.MENU_SETTING,
                name = "更多设置",
                drawable = resources.getDrawable(R.drawable.icon_settings, null)
            )
        )
        mBinding.run {
            viewModel = mViewModel
            click = this@MineFragment
            val adapter = MineMenusAdapter(mActivity)
            adapter.setOnItemClickListener(object : MineMenusAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean) {
                    // Ids with empty branches are accepted and ignored.
                    when (data.menuId) {
                        CommonMenuBean.MENU_VIP -> jumpToActivity(
                            this@MineFragment,
                            MemberActivity::class.java, true
                        )
                        CommonMenuBean.MENU_POPULAR,
                        CommonMenuBean.MENU_LOCAL_AUDIO,
                        CommonMenuBean.MENU_NO_WATERMARK -> {
                        }
                        // The help entry reuses HtmlActivity and passes the tutorial URL in the
                        // courseType extra, which HtmlActivity loads as is.
                        CommonMenuBean.MENU_HELP -> {
                            mActivity.startActivity(
                                Intent(mActivity, HtmlActivity::class.java)
                                    .putExtra("courseType", "http://data.app.example/dubbing/tutorial/rjjc.html")
                            )
                        }
                        CommonMenuBean.MENU_SHARE -> {
                        }
                        CommonMenuBean.MENU_SERIVES -> {
                            if (SPUtils.getUser() == null) {
                                jumpToActivity(
                                    this@MineFragment,
                                    LoginActivity::class.java, true
                                )
                            } else {
                                jumpToKefu()
                            }
                        }
                        CommonMenuBean.MENU_PRAISE -> {
                        }
                        CommonMenuBean.MENU_SETTING -> {
                            jumpToActivity(
                                this@MineFragment,
                                SettingActivity::class.java, false
                            )
                        }
                    }
                }
            })
            dataListView.adapter = adapter
            adapter.refreshList(dataList)
            // 审核模式下 4 秒内连续点击，开通会员
            line.setOnClickListener {
                val user = SPUtils.getUser()
                // Both a stored user and audit mode are required; otherwise taps do nothing and
                // the counter stays as it is.
                if (SPUtils.getUser() == null || !SPUtils.isAudit()) {
                    return@setOnClickListener
                }
                // The window is counted from its first tap, not the latest one. With taps at 0s,
                // 1s, 2s and 3s, the first tap resets the count to 0 and starts the window, the
                // next three raise it to 1, 2 and 3, and the fourth tap applies the grade. A tap
                // more than 4 seconds after the window opened starts over.
                if (System.currentTimeMillis() - exitTime > 4 * 1000) {
                    clickCount = 0
                    exitTime = System.currentTimeMillis()
                } else {
                    ++clickCount
                }
                if (clickCount >= 3 && user != null) {
                    // The raised grade is saved back as the stored user, and further taps in the
                    // same window save it again.
                    user.vipGrade = 2
                    SPUtils.setUser(user)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_avatar,
            R.id.iv_vip_card,
            R.id.tv_open_member -> {
                // The avatar, VIP card and open-member views all lead to the same membership
                // screen.
                jumpToActivity(this, MemberActivity::class.java, true)
            }
            R.id.tv_my_soundeffect -> {
                jumpToActivity(this, MySoundeffectActivity::class.java, true)
            }
        }
    }

    private fun jumpToKefu() {
        // The customer-service tool is set up with the application on every call, just before it
        // is opened from the host activity.
        CustomerServiceUtils.init(SoundApp.app)
        CustomerServiceUtils.open(mActivity)
    }

    /**
     * Tap-sequence state: clickCount counts the taps after the first in the current window, and
     * exitTime is the window's start in milliseconds, 0 before any tap.
     */
    private var clickCount = 0
    private var exitTime = 0L
}
