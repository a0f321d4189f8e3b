/*
 * Shows a settings screen as a list of menu entries and acts on taps. initView builds the entries,
 * with the version name and cache size read once at build time, and hands them to a
 * MineMenusAdapter. Each click is routed by menu id to clear caches, open a web page or the about
 * screen, show the cancellation dialog, or log out. As the OnDialogListener, a confirmed dialog
 * runs the same logout steps as the logout entry.
 */
package com.ralvero.soundeffect.ui.mine

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.ralvero.soundeffect.OnDialogListener
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.SoundApp
import com.ralvero.soundeffect.adapter.MineMenusAdapter
import com.ralvero.soundeffect.popupLogoutDialog
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbActivity
import com.oxgrass.arch.model.bean.CommonMenuBean
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.clearAllCache
import com.oxgrass.arch.utils.getTotalCacheSize
import com.oxgrass.arch.utils.getVersionName
import app.binding.SettingListBinding
import account.AccountStore

class SettingActivity : BaseVmDbActivity<BaseViewModel, SettingListBinding>(), OnDialogListener {

    /**
     * Assigned in initView before the list is shown; the click handler also uses it to redraw the
     * cache row.
     */
    lateinit var adapter: MineMenusAdapter

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun initView() {
        // Entry order matters: the cache entry must stay at index 1, because the click handler
        // updates and redraws it by that position.
        val menuList = arrayListOf(
                CommonMenuBean(CommonMenuBean.MENU_VERSION, "软件版本", getVersionName(this, mActivity!!), resources.getDrawable(R.drawable.icon_upgrade, null)),
                CommonMenuBean(CommonMenuBean.MENU_CACHE, "清除缓存", getTotalCacheSize(SoundApp.mContext), resources.getDrawable(R.drawable.icon_cache, null)),
                CommonMenuBean(CommonMenuBean.MENU_AGREEMENT, "用户协议", "", resources.getDrawable(R.drawable.icon_user_agreement, null)),
                CommonMenuBean(CommonMenuBean.MENU_PRIVACY, "隐私政策", "", resources.getDrawable(R.drawable.icon_privacy_agreement, null)),
                CommonMenuBean(CommonMenuBean.MENU_ABOUT, "关于我们", "", resources.getDrawable(R.drawable.icon_about_us, null)),
                CommonMenuBean(CommonMenuBean.MENU_CANCELLATION, "注销用户", "", resources.getDrawable(R.drawable.icon_logout, null)),
                CommonMenuBean(CommonMenuBean.MENU_LOGOUT, "退出登录", "", resources.getDrawable(R.drawable.icon_logout, null)),
        )

        adapter = MineMenusAdapter(mActivity!!)
        adapter.setOnItemClickListener(object :
                MineMenusAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CommonMenuBean) {
                when (data.menuId) {
                    CommonMenuBean.MENU_CACHE -> {
                        clearAllCache(SoundApp.mContext)
                        // Re-reads the size after clearing so the row shows the new value. If the
                        // list is reordered, both index 1 references must change with it.
                        menuList[1].menuDesc = getTotalCacheSize(SoundApp.mContext)
                        adapter.notifyItemChanged(1)
                        //清除Webview缓存
                        val view = WebView(this@SettingActivity)
                        view.clearCache(true)
                        view.destroy()
                    }

                    CommonMenuBean.MENU_AGREEMENT -> {
                        // The "courseType" extra carries the page address that HtmlActivity loads;
                        // the privacy entry uses the same key with a different page.
                        startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", "https://www.vendor.example/docs/soundeffect_100.html"))
                    }

                    CommonMenuBean.MENU_PRIVACY -> {
                        startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", "https://www.vendor.example/docs/soundeffect_101.html"))
                    }

                    CommonMenuBean.MENU_ABOUT -> {
                        startActivity(Intent(mActivity, AboutActivity::class.java))
                    }

                    CommonMenuBean.MENU_CANCELLATION -> {
                        popupLogoutDialog(mActivity)
                    }

                    CommonMenuBean.MENU_LOGOUT -> {
                        // Clears both the stored session and the in-memory user, then closes the
                        // screen.
                        SPUtils.logout()
                        AccountStore.setUser(null)
                        finish()
                    }
                }
            }
        })
        // If the binding is null, no adapter is attached and the list stays empty.
        mBinding?.run {
            soundTitle.titleText.setText("更多设置")
            soundTitle.backButton.setOnClickListener {
                finish()
            }
            settingList.adapter = adapter
            adapter.refreshList(menuList)
        }

    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Both arguments are ignored, so any confirmed dialog logs the user out.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        SPUtils.logout()
        AccountStore.setUser(null)
        finish()
    }

    override fun onCancelClick() {

    }
}
