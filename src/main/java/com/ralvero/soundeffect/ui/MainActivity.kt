/*
 * Hosts the main screen: a pager of four fragments tied to a bottom navigation bar, and requests
 * user info, the home sound list and the first category list from the view model at start.
 * Playback through MyAudioManager is stopped on pause and released on destroy. The back key needs
 * two presses within 2000 ms to leave, and the second press sends the user to the home screen and
 * ends the process.
 */
package com.ralvero.soundeffect.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import databinding.ActivityMainBinding

import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.bindingVpNaviControl
import com.ralvero.soundeffect.ui.category.CategoryFragment
import com.ralvero.soundeffect.ui.home.HomeFragment
import com.ralvero.soundeffect.ui.mine.MineFragment
import com.ralvero.soundeffect.ui.tools.ToolsFragment
import com.oxgrass.arch.base.BaseVmDbActivity

import kotlin.system.exitProcess

class MainActivity : BaseVmDbActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * The order of this list sets the page indexes, so an index emitted by changeFragment points
     * into it.
     */
    var fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    override fun initData() {
        mViewModel.getUserInfo()
        mViewModel.getHomeSoundsList(true)
        mViewModel.getFirstCategoryList()
        // Whatever page index is emitted, the pager jumps there without animation and the category
        // tab is marked as selected.
        mViewModel.changeFragment.observe(this) {
            mBinding.vpMain.setCurrentItem(it, false)
            mBinding.navMain.selectedItemId = R.id.navigation_category
        }
    }

    override fun initView() {
        mBinding.apply {
            fragmentList.add(HomeFragment())
            fragmentList.add(CategoryFragment())//分类
            fragmentList.add(ToolsFragment())//工具
            fragmentList.add(MineFragment())//我的
            bindingVpNaviControl(this@MainActivity, vpMain, navMain, fragmentList)
            // With four pages, none is more than three away from the current one, so a limit of 4
            // keeps every page alive.
            vpMain.offscreenPageLimit = 4
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    private var exitTime: Long = 0L

    /**
     * Audio is stopped before super.onPause so nothing keeps playing once the screen is left.
     */
    override fun onPause() {
        MyAudioManager.stopAudio()
        super.onPause()
    }

    override fun onDestroy() {
        MyAudioManager.getInstance()?.stop()
        MyAudioManager.getInstance()?.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press shows the toast. With a press at t and
            // another at t+1500 the app exits; if the second press comes at t+2500 instead, the
            // toast shows again and the timer restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showLongToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                val intent = Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                exitProcess(0);
            }
            // Returning true consumes the back press, so the default handling never finishes the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

}
