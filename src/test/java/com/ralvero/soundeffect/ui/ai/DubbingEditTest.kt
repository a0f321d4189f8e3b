/*
 * Drives DubbingEditActivity and the screens around it under Robolectric against StubBackend,
 * starting each screen from the intent the previous one fired, tapping its views and waiting for
 * the server's answers. setUp resets every DubbingContentBean.PARAMS entry to 50 and makes
 * ShadowMediaPlayer report a duration computed from the size of the served file, so
 * progressBar.max follows the real length of a generated dubbing. created() reads the server's log
 * file to check what the editor actually sent. tearDown calls forgetLastClick so that a click time
 * kept from one test does not block the taps of the next.
 */
package com.ralvero.soundeffect.ui.ai

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.busAndClicksOnThisApp
import com.ralvero.soundeffect.ui.forgetLastClick
import com.ralvero.soundeffect.ui.signIn
import com.ralvero.soundeffect.ui.idle
import com.ralvero.soundeffect.ui.popular.DubberDetailActivity
import com.ralvero.soundeffect.ui.tap
import com.ralvero.soundeffect.ui.texts
import com.ralvero.soundeffect.ui.tipCloses
import com.ralvero.soundeffect.ui.toast
import com.ralvero.soundeffect.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

/** The dubbing editor against the backend stand-in: the dubber changed in place, the setup values, the emotion, the text. */
@RunWith(RobolectricTestRunner::class)
class DubbingEditTest {

    @Before
    fun setUp() {
        StubBackend.start()
        busAndClicksOnThisApp()
        // Every setup value starts each test at 50, so a rate raised by one test does not carry
        // into another.
        DubbingContentBean.PARAMS.fill(50)
        // A played file lasts as long as the stand-in made it: 8000 one-byte samples a second after a 44-byte header.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            // For example, a served dubbing of 16,044 bytes gives (16,044 − 44) / 8 = 2,000 ms;
            // any source outside /files/dubbing/ reports 1,000 ms.
            ShadowMediaPlayer.MediaInfo(if ("/files/dubbing/" in url) (URL(url).readBytes().size - 44) / 8 else 1000, 0)
        }
    }

    @After
    fun tearDown() = forgetLastClick()

    /** The screen this one started, set up as the system would start it. */
    private fun <T : Activity> Activity.next(cls: Class<T>): ActivityController<T> {
        // nextStartedActivity consumes the recorded intent, and the class is checked before the
        // screen is built from that intent.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // setup takes the new screen through create, start and resume, as a launch would.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).tap()

    /** The row at position as the screen laid it out. */
    private fun Activity.rowOf(list: Int, position: Int): View = findViewById<RecyclerView>(list).let {
        // The list fills only after the server answers, so the row is waited for before it is
        // read.
        waitFor("row $position") { it.findViewHolderForAdapterPosition(position) != null }
        it.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only views actually shown count, so a text on a hidden view does not make this true.
     */
    private fun Activity.shows(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    /** The stand-in's log of each create request it took. */
    private fun created() = File("target/stub-server.log").readLines().filter { it.startsWith("[dubbing] create") }

    private fun generate(edit: DubbingEditActivity) {
        edit.tap(R.id.tv_generate_dubbing)
        // The result group turns visible only once the dubbing has been made.
        waitFor("the dubbing") { edit.mBinding.group.visibility == View.VISIBLE }
        assertEquals(View.GONE, edit.mBinding.generateButton.visibility)
        // The tip over the screen is closed first; after that, "合成成功" must not remain visible
        // anywhere.
        edit.window.decorView.tipCloses()
        assertFalse(edit.shows("合成成功"))
    }

    /** 更换主播 and another dubber: the running editor takes the new dubber and keeps the typed text. */
    @Test
    fun changedDubberComesToTheSameEditorWithTheText() {
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        dubbers.rowOf(R.id.rv_dubber, 0).findViewById<View>(R.id.action_text).tap()
        val editor = dubbers.next(DubbingEditActivity::class.java)
        val edit = editor.get()
        waitFor("云希's page") { edit.mBinding.nicknameText.text == "云希" }
        edit.mBinding.inputEdit.setText("欢迎收听")
        // The editor is paused and stopped next, as when the dubber list covers it.
        edit.tap(R.id.tv_edit_dubber)
        editor.pause().stop()
        val pick = edit.next(DubberActivity::class.java).get()
        pick.rowOf(R.id.rv_dubber, 1).findViewById<View>(R.id.action_text).tap()
        // The list closes itself after a pick instead of staying below the editor.
        assertTrue(pick.isFinishing)
        // Whether a start reaches the running editor is the manifest's to say; the system then brings it back.
        val intent = shadowOf(pick).nextStartedActivity
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, pick.packageManager.getActivityInfo(intent.component!!, 0).launchMode)
        // restart, newIntent and resume reproduce how the system hands a new start to a running
        // singleTask screen instead of creating a second one.
        editor.restart().newIntent(intent).resume()
        waitFor("晓晓's page") { edit.mBinding.nicknameText.text == "晓晓" }
        // The typed text surviving shows that the same editor instance took the new dubber.
        assertEquals("欢迎收听", edit.mBinding.inputEdit.text.toString())
    }

    /** 更换主播 when the dubber's page never came (its request failed): the dubber list opens. */
    @Test
    fun changeDubberBeforeTheDubbersPage() {
        // The bean is posted before the editor exists; the toast naming id 99 shows the editor
        // read it on creation and its detail request failed.
        LiveEventBus.get<DubberBean>("editDubberBean").post(DubberBean(99, "已下架的主播"))
        val edit = Robolectric.buildActivity(DubbingEditActivity::class.java).setup().get()
        waitFor("the failed request") { toast() == "配音员不存在: 99" }
        edit.tap(R.id.tv_edit_dubber)
        // next asserts that the started screen is DubberActivity.
        edit.next(DubberActivity::class.java)
    }

    /** 配音设置's rate reaches the task: at 100 the dubbing is made again, shorter. */
    @Test
    fun confirmedRateMakesTheDubbingShorter() {
        signIn("13800000002")
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        dubbers.rowOf(R.id.rv_dubber, 0).findViewById<View>(R.id.action_text).tap()
        val edit = dubbers.next(DubbingEditActivity::class.java).get()
        edit.mBinding.inputEdit.setText("欢迎收听晚间新闻")
        generate(edit)
        // The duration of the first dubbing at rate 50, used as the baseline.
        val normal = edit.mBinding.progressBar.max
        edit.tap(R.id.tv_dubbing_setup)
        // A tap at the bar's end sets the rate to its maximum, which the create log later shows as
        // 100.
        edit.findViewById<SeekBar>(R.id.sb_dialog_rate).tapEnd()
        edit.tap(R.id.tv_dialog_confirm)
        // Confirming new settings hides the previous result, so it has to be generated again.
        assertEquals(View.GONE, edit.mBinding.group.visibility)
        generate(edit)
        assertTrue("${edit.mBinding.progressBar.max} < $normal", edit.mBinding.progressBar.max < normal)
        // The last create request must carry the rate as the JSON string "100".
        assertTrue(created().last(), created().last().contains("\"rate\":\"100\""))
    }

    /**
     * 温柔 chosen on 晓晓's page is the emotion sent, the text goes with its pause as a tag, and the
     * result screen shows the text as typed.
     */
    @Test
    fun markedEmotionIsSentAndTheTypedTextShown() {
        signIn("13800000002")
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        // item_layout opens the dubber's page; action_text would go straight to the editor.
        dubbers.rowOf(R.id.rv_dubber, 1).findViewById<View>(R.id.item_layout).tap()
        val details = dubbers.next(DubberDetailActivity::class.java).get()
        details.rowOf(R.id.rv_emotion, 3).tap()
        details.tap(R.id.tv_dubbing_now)
        val edit = details.next(DubbingEditActivity::class.java).get()
        // Waits until the editor's emotion list holds the fourth item and has it selected.
        waitFor("the emotion marked") { edit.emotionAdapter.list?.getOrNull(3)?.select == true }
        edit.mBinding.inputEdit.setText("欢迎收听[停顿1000ms]晚间新闻")
        generate(edit)
        val asked = created().last()
        assertTrue(asked, asked.contains("\"emotionId\":\"${edit.emotionAdapter.list!![3].emotionId}\""))
        // The pause written as [停顿1000ms] is sent as a break tag with time "1000ms" inside the
        // content.
        assertTrue(asked, asked.contains("\"content\":\"欢迎收听<break time=\\\"1000ms\\\"/>晚间新闻\""))
        SPUtils.setUser(SPUtils.getUser()!!.apply { vipGrade = 1 }) // a member, for saving
        edit.tap(R.id.tv_save_dubbing)
        edit.tap(R.id.tv_dialog_confirm)
        // Saving and confirming open the export screen, which must show the text in its typed
        // form, pause markup and all.
        val export = edit.next(DubbingSynthesisActivity::class.java).get()
        idle()
        assertTrue(export.window.decorView.texts(), export.window.decorView.texts().contains("|欢迎收听[停顿1000ms]晚间新闻|"))
    }

    /** A finger's tap at the bar's far end. */
    private fun SeekBar.tapEnd() {
        idle(600)
        val at = IntArray(2).also { getLocationInWindow(it) }
        // The last pixel inside the right padding, where the track ends, so the touch maps to the
        // bar's maximum; y is the vertical middle.
        val x = at[0] + width - paddingRight - 1f
        val y = at[1] + height / 2f
        val down = SystemClock.uptimeMillis()
        // DOWN, then UP 50 ms later, both with the same down time, so the bar reads them as a
        // single tap.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
            // getLocationInWindow gives window coordinates, which match what the root view expects
            // when the event is dispatched through it.
            rootView.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0))
        }
        idle()
    }
}
