/*
 * Runs the AI dubbing screens under Robolectric against StubBackend: the dubber list, the editor,
 * the dubber's page, background music, templates and the export screen. Each test builds the first
 * screen, taps through it, and builds every following screen from the intent the previous one
 * started. The file's own waitFor keeps advancing the main looper's clock while the server answers
 * on other threads, and row scrolls a list until the asked-for item has a view. Every played
 * source reports an hour-long duration, so a progress bar maximum of 3,600,000 shows that the
 * audio was loaded into the player. tearDown clears the last click time between tests.
 */
package com.ralvero.soundeffect.ui.ai

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.http.await
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.ralvero.soundeffect.ui.busAndClicksOnThisApp
import com.ralvero.soundeffect.ui.forgetLastClick
import com.ralvero.soundeffect.ui.signIn
import com.ralvero.soundeffect.ui.tap
import com.ralvero.soundeffect.ui.tipCloses
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.bgm.BgmActivity
import com.ralvero.soundeffect.ui.home.TemplateActivity
import com.ralvero.soundeffect.ui.login.LoginViewModel
import com.ralvero.soundeffect.ui.popular.DubberDetailActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The AI dubbing jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DubbingJobsTest {

    @Before
    fun setUp() {
        StubBackend.start()
        busAndClicksOnThisApp()
        // Every source reports 3,600,000 ms, whatever it is, so tests compare progressBar.max to
        // that number.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
    }

    /** The next test's clock starts again from the beginning: a click time left from this one would block its clicks. */
    @After
    fun tearDown() = forgetLastClick()

    /** Idles the main looper, its clock a step on each round, until done (the stand-in answers in real time). */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advancing the looper clock by 500 ms each round lets delayed posts and timers on the
            // main thread run as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        // After the deadline the condition is checked once more, so a timeout fails the test here
        // instead of later.
        assertTrue(done())
    }

    /** A finger's tap, once the view is scrolled onto the screen and a tip over the screen has gone. */
    private fun click(v: View) {
        // A visible WaitDialog covers the screen, so it is closed before the tap.
        if (BaseDialog.getRunningDialogList().any { it is WaitDialog && it.isShow }) v.tipCloses()
        // Scrolls the view onto the screen first; a tap off screen would not reach it.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        v.tap()
    }

    private fun Activity.click(id: Int) = click(findViewById<View>(id))

    /** The row at position of the list, as the screen lays it out, once the list has it. */
    private fun RecyclerView.row(position: Int): View {
        // Waits for the adapter to hold the position, then scrolls, because a RecyclerView only
        // makes views for rows near what is on screen.
        waitFor { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private inline fun <reified T : Activity> Activity.opened(): T {
        // Consumes the intent the screen started and checks that it targets T before building T
        // from it.
        val intent: Intent = shadowOf(this).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Tools "配音": a dubber is taken from the favourites, then a text with an emotion and a pause is
     * dubbed and played; new parameters discard the result.
     */
    @Test
    fun favouriteDubberDubsTheTextAndPlaysIt() {
        signIn("13800000001")
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        val rows = dubbers.findViewById<RecyclerView>(R.id.rv_dubber)
        // Row 0 of rv_category is the favourites; after it is chosen, the list holds exactly the
        // member's two favourites.
        waitFor { rows.adapter!!.itemCount > 0 } // the first category's page, before the favourites are asked for
        click(dubbers.findViewById<RecyclerView>(R.id.rv_category).row(0))
        waitFor { rows.adapter!!.itemCount == 2 } // the member's favourites: 云希 and 老陈
        click(rows.row(0).findViewById(R.id.action_text))
        // Choosing a dubber closes the list and opens the editor.
        assertTrue(dubbers.isFinishing)
        val edit = dubbers.opened<DubbingEditActivity>()
        val b = edit.mBinding
        click(b.emotionList.row(1))
        b.inputEdit.setText("欢迎收听")
        // The cursor after the second character puts the pause between "欢迎" and "收听", giving
        // "欢迎[停顿500ms]收听".
        b.inputEdit.setSelection(2)
        edit.click(R.id.tv_insert_time)
        // The first child of the dialog's second row picks the 500 ms pause.
        click((edit.findViewById<RecyclerView>(R.id.rv_dialog).row(1) as ViewGroup).getChildAt(0))
        edit.click(R.id.tv_dialog_confirm)
        assertEquals("欢迎[停顿500ms]收听", b.inputEdit.text.toString())
        edit.click(R.id.tv_generate_dubbing)
        waitFor { b.group.visibility == View.VISIBLE }
        // The generated dubbing starts playing on its own.
        assertTrue(MyAudioManager.getInstance()!!.isPlaying)
        assertEquals(3_600_000, b.progressBar.max)
        edit.click(R.id.tv_dubbing_setup)
        // Confirming the setup dialog, even with nothing changed, hides the result.
        edit.click(R.id.tv_dialog_confirm)
        assertEquals(View.GONE, b.group.visibility)
    }

    /** A dubber's sample plays; their page, then "立即配音": the editor opens on that dubber with the emotion chosen there. */
    @Test
    fun dubberDetailsDubNowCarriesTheEmotion() {
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        val rows = dubbers.findViewById<RecyclerView>(R.id.rv_dubber)
        // A sample plays from the list without anyone signed in.
        click(rows.row(0).findViewById(R.id.audio_image))
        assertTrue(MyAudioManager.getInstance()!!.isPlaying)
        click(rows.row(1).findViewById(R.id.item_layout))
        val details = dubbers.opened<DubberDetailActivity>()
        click(details.findViewById<RecyclerView>(R.id.rv_emotion).row(2))
        details.click(R.id.tv_dubbing_now)
        val edit = details.opened<DubbingEditActivity>()
        val emotions = edit.mBinding.emotionList
        // The editor's emotion list loads after the screen opens, so the item is waited for before
        // its select flag is read.
        waitFor { (emotions.adapter?.itemCount ?: 0) > 2 }
        assertTrue(edit.emotionAdapter.list!![2].select)
    }

    /** A preview played low in a category, then one in the shorter favourites: the new one plays. */
    @Test
    fun previewInAShorterListAfterAnother() {
        signIn("13800000002")
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        val rows = dubbers.findViewById<RecyclerView>(R.id.rv_dubber)
        // Starts a preview at row 2, a position the one-row favourites list does not have.
        click(rows.row(2).findViewById(R.id.audio_image))
        click(dubbers.findViewById<RecyclerView>(R.id.rv_category).row(0))
        waitFor { rows.adapter!!.itemCount == 1 } // the user's one favourite, 晓晓
        // Tapping row 0 of the new list must start playback instead of acting on the old preview.
        click(rows.row(0).findViewById(R.id.audio_image))
        assertTrue(MyAudioManager.getInstance()!!.isPlaying)
    }

    /** Background music and a template answer the editor that opened them. */
    @Test
    fun bgmAndTemplateAnswerTheEditor() {
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        click(dubbers.findViewById<RecyclerView>(R.id.rv_dubber).row(0).findViewById(R.id.action_text))
        val edit = dubbers.opened<DubbingEditActivity>()
        edit.click(R.id.tv_dubbing_bgm)
        val bgm = edit.opened<BgmActivity>()
        waitFor { bgm.findViewById<View>(R.id.rv_bgm) != null }
        // Choosing a track closes the music screen, and the editor shows the track's name at once.
        click(bgm.findViewById<RecyclerView>(R.id.rv_bgm).row(0).findViewById(R.id.tv_item_operation))
        assertTrue(bgm.isFinishing)
        assertEquals("阳光午后", edit.mBinding.bgmText.text)
        edit.click(R.id.tv_dubbing_template)
        val templates = edit.opened<TemplateActivity>()
        // Picking a template closes that screen and replaces the editor's text with the
        // template's.
        click(templates.findViewById<RecyclerView>(R.id.rv_dubber).row(0).findViewById(R.id.title_view))
        assertTrue(templates.isFinishing)
        assertEquals("全新产品震撼上市，限时优惠，先到先得！", edit.mBinding.inputEdit.text.toString())
    }

    /** A member names the work, the export screen plays it, copies the MP4 link once made and downloads the MP4. */
    @Test
    fun memberNamesTheWorkAndCopiesTheMp4Link() {
        signIn("13800000001")
        SPUtils.setUser(SPUtils.getUser()!!.apply { vipGrade = 1 }) // no account of the stand-in is a member
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        click(dubbers.findViewById<RecyclerView>(R.id.rv_dubber).row(0).findViewById(R.id.action_text))
        val edit = dubbers.opened<DubbingEditActivity>()
        // Waits for the emotion list before generating, so the editor has finished loading.
        waitFor { (edit.mBinding.emotionList.adapter?.itemCount ?: 0) > 0 }
        edit.mBinding.inputEdit.setText("你好")
        edit.click(R.id.tv_generate_dubbing)
        waitFor { edit.mBinding.group.visibility == View.VISIBLE }
        edit.click(R.id.tv_save_dubbing)
        edit.click(R.id.tv_dialog_confirm)
        val export = edit.opened<DubbingSynthesisActivity>()
        waitFor { export.mBinding.progressBar.max == 3_600_000 } // its MP3 plays
        // The first export row is the MP4; the link is copied only once the MP4 has been made,
        // hence the wait on the clipboard.
        click(export.findViewById<RecyclerView>(R.id.rv_download).row(0).findViewById(R.id.tv_item_copy))
        val clipboard = export.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.endsWith(".mp4") == true }
        // its download, allowed as on install and by the user, onto a phone's free space (Aria checks it first)
        shadowOf(export.application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers 25,000 blocks of total, free and available space on the root path.
        ShadowStatFs.registerStats("/", 25_000, 25_000, 25_000)
        // The second child of the MP4 row starts the download.
        click((export.findViewById<RecyclerView>(R.id.rv_download).row(0) as ViewGroup).getChildAt(1))
        waitFor { WaitDialog.getMessage() == "下载完成" }
        assertEquals("Mp4已保存至手机相册", ShadowToast.getTextOfLatestToast())
        val mp4 = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The downloaded file must hold exactly the bytes served at the copied link.
        assertArrayEquals(URL(mp4).readBytes(), File(Aria.download(export).getFirstDownloadEntity(mp4)!!.filePath).readBytes())
    }

    /** Empty text and a text of only a pause are refused; a user past the free uses gets the payment dialog. */
    @Test
    fun generateRefusesEmptyTextAFailedTaskAndSpentUses() {
        signIn("13800000002")
        val dubbers = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
        click(dubbers.findViewById<RecyclerView>(R.id.rv_dubber).row(0).findViewById(R.id.action_text))
        val edit = dubbers.opened<DubbingEditActivity>()
        waitFor { (edit.mBinding.emotionList.adapter?.itemCount ?: 0) > 0 }
        edit.click(R.id.tv_generate_dubbing)
        // The empty-text refusal is a toast shown straight after the tap.
        assertEquals("请输入配音内容", ShadowToast.getTextOfLatestToast())
        edit.mBinding.inputEdit.setText("[停顿500ms]")
        edit.click(R.id.tv_generate_dubbing)
        // A text that is only a pause is refused later, with a different message, hence the wait.
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入配音文字" }
        // A second account, signed in while the editor stays open, is the one whose free uses are
        // spent.
        signIn("13800000003")
        edit.click(R.id.tv_generate_dubbing)
        assertEquals("今日免费次数已用完，开通会员即可继续使用", edit.findViewById<TextView>(R.id.tv_dialog_content).text)
    }

    /** The export screen closed while its dubbing plays: its progress updates end with it. */
    @Test
    fun closedExportScreenStopsItsProgressUpdates() {
        signIn("13800000002")
        val content = DubbingContentBean("", 1, "云希", "", "你好", "你好")
        LoginViewModel().run {
            // The LoginViewModel only provides baseRequest and await here; the task is created and
            // submitted before any screen exists.
            content.taskId = await { baseRequest.createDubbingTask(content.dubbingMap) }.get().taskId
            await { baseRequest.submitDubbingTask(content.taskId, "mp3") }.get()
        }
        // The content is posted before the export screen is built, which reads it on creation.
        LiveEventBus.get<DubbingContentBean>("dubbingContent").post(content)
        val export = Robolectric.buildActivity(DubbingSynthesisActivity::class.java).setup()
        waitFor { export.get().mBinding.progressBar.max == 3_600_000 } // its MP3 plays
        export.pause().stop().destroy()
        // After destroy, no progressRun callback may remain queued on the screen's handler.
        assertFalse(export.get().mHandler.hasCallbacks(export.get().progressRun))
    }

    /** A user who is not a member gets the payment dialog for any export. */
    @Test
    fun exportAsksANonMemberToPay() {
        signIn("13800000002")
        // The task id "no-task" is never sent; the membership check comes before any request.
        LiveEventBus.get<DubbingContentBean>("dubbingContent").post(DubbingContentBean("no-task", 1, "云希", "", "你好", "你好"))
        val export = Robolectric.buildActivity(DubbingSynthesisActivity::class.java).setup().get()
        click(export.findViewById<RecyclerView>(R.id.rv_download).row(2).findViewById(R.id.tv_item_copy))
        // The dismiss button being shown means the payment dialog is up.
        assertTrue(export.findViewById<View>(R.id.iv_dialog_dismiss).isShown)
    }
}
