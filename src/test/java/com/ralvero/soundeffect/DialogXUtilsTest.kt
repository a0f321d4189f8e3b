/*
 * Shows the app's dialogs in fresh Robolectric activities, taps their views and checks what
 * reaches a listener that logs each answer as text. It also checks that the pager and the bottom
 * navigation follow each other both ways, and that copyContent fills the clipboard.
 */
package com.ralvero.soundeffect

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvero.soundeffect.ui.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogXUtilsTest {

    /**
     * Logs the dialog type for two-argument confirms, the type and value for three-argument ones,
     * and "cancel" for onCancelClick. The pitch and volume confirm logs nothing.
     */
    private class Answers : OnDialogListener, OnDubbingParamsDialogListener {
        val got = ArrayList<String>()
        override fun onConfirmClick(dialogType: String, value: String) {
            got.add(dialogType)
        }

        override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {}

        override fun onConfirmClick(dialogType: String, value: String, key: String) {
            got.add("$dialogType $value")
        }

        override fun onCancelClick() {
            got.add("cancel")
        }
    }

    /**
     * Each call builds a new started activity, so each dialog gets its own window and views.
     */
    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /**
     * Runs posted main-thread work, so a dialog just asked for is on screen before its views are
     * looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.click(id: Int) = window.decorView.findViewById<View>(id).tap()

    @Test
    fun privacyDialogAnswersReachTheListenerAsTheirType() {
        val answers = Answers()
        val agreeing = activity()
        showPrivacyDialog(agreeing, SpannableString("《用户协议》《隐私政策》"), answers)
        idle()
        agreeing.click(R.id.tv_dialog_confirm)

        val refusing = activity()
        showPrivacyDialog(refusing, SpannableString("《用户协议》《隐私政策》"), answers)
        idle()
        // Refusing also arrives through onConfirmClick with its own type, so no "cancel" is
        // logged.
        refusing.click(R.id.tv_dialog_dismiss)

        assertEquals(listOf("agreePrivacy", "disagreePrivacy"), answers.got)
    }

    @Test
    fun insertPauseDialogHandsTheChosenPause() {
        val answers = Answers()
        val host = activity()
        showDubbingParamsDialog(host, 0, answers)
        idle()
        val list = host.window.decorView.findViewById<RecyclerView>(R.id.rv_dialog)
        (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).tap()
        host.click(R.id.tv_dialog_confirm)

        assertEquals(listOf("dubbingParams0 ${timeInterval[1].id}"), answers.got)
    }

    @Test
    fun pagerAndBottomNavigationFollowEachOther() {
        val host = activity()
        val pager = ViewPager2(host).apply { id = View.generateViewId() }
        val navigation = BottomNavigationView(host).apply { inflateMenu(R.menu.main_navigation) }
        host.setContentView(LinearLayout(host).apply {
            addView(pager, LinearLayout.LayoutParams(500, 500))
            addView(navigation)
        })
        // Four fragments serve the four menu items. The asserts pin navigation_tools to page 2 and
        // page 3 to navigation_mine, one in each direction of the binding.
        bindingVpNaviControl(host, pager, navigation, arrayListOf(Fragment(), Fragment(), Fragment(), Fragment()))
        idle()

        navigation.selectedItemId = R.id.navigation_tools
        assertEquals(2, pager.currentItem)

        pager.setCurrentItem(3, false)
        assertEquals(R.id.navigation_mine, navigation.selectedItemId)
    }

    @Test
    fun copyContentPutsTheTextOnTheClipboard() {
        val context = RuntimeEnvironment.getApplication()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the clip's text is checked; the last argument is passed as given.
        copyContent(clipboard, "https://sound.test/a.mp3", context, "musicLink")

        assertEquals("https://sound.test/a.mp3", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
