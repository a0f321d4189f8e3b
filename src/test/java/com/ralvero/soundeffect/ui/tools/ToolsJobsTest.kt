/*
 * Opens each Tools entry under Robolectric against StubBackend and runs its job through the real
 * screens: link parsing, profile lists, MD5 copies, recognition and the copywriting detail. setUp
 * grants permissions and registers free space so Aria downloads can run, and every screen built
 * through open is recorded so closeScreens can destroy it after the test. Membership is set
 * directly through vip, so each paid action is tried first without it, to see the offer, and then
 * with it. Downloads are checked by handedToAria, which compares Aria's files with the bytes the
 * server serves.
 */
package com.ralvero.soundeffect.ui.tools

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.dialogs.WaitDialog
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.http.await
import com.oxgrass.arch.model.bean.LinkTaskBean
import com.oxgrass.arch.utils.MyFileUtils
import com.ralvero.soundeffect.ui.forgetLastClick
import com.ralvero.soundeffect.ui.row
import com.ralvero.soundeffect.ui.tap
import com.ralvero.soundeffect.ui.tipCloses
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.MainActivity
import com.ralvero.soundeffect.ui.ai.DubberActivity
import com.ralvero.soundeffect.ui.discern.VoiceRecognitionActivity
import com.ralvero.soundeffect.ui.discern.VoiceRecognitionFragment
import com.ralvero.soundeffect.ui.home.CopywritingDetailActivity
import com.ralvero.soundeffect.ui.home.TemplateActivity
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.ralvero.soundeffect.ui.tools.watermark.MD5ModifyActivity
import com.ralvero.soundeffect.ui.tools.watermark.MoreVideosActivity
import com.ralvero.soundeffect.ui.tools.watermark.NoWatermarkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.time.Duration

/** Each Tools entry's job through its real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ToolsJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Reads the clipboard's first text and throws if the clipboard is empty.
     */
    private val clip get() = clipboard.primaryClip!!.getItemAt(0).text.toString()
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Before
    fun setUp() {
        StubBackend.start()
        // Clears the last click time before each test, so the first tap is not refused as a
        // repeat.
        forgetLastClick()
        // granted at install on a device
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats("/", 25_000, 25_000, 25_000) // free space, as on a phone; Aria checks it first
    }

    /**
     * Every screen opened in a test, kept so that all of them can be destroyed after it.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Screens end with their test: Aria calls back every screen still registered. */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * A null intent builds the screen with a default launch intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper, its clock running on, until done() holds (the stand-in answers meanwhile). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            // A timeout names what was awaited and the latest toast, which usually explains the
            // failure.
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what; last toast $toast")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** A tap after the no-repeat interval. */
    private fun tap(v: View) = v.tap()

    private fun Activity.tapId(id: Int) = tap(window.decorView.findViewById(id))

    /**
     * Replaces any stored user with id 7, vipGrade 1 for a member and 0 otherwise.
     */
    private fun vip(on: Boolean) = SPUtils.setUser(UserBean().apply { userId = 7; vipGrade = if (on) 1 else 0 })

    /**
     * Puts text on the clipboard as if shared from another app.
     */
    private fun share(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("share", text))

    /** The VIP offer shows, and closing it leaves the screen as it was. */
    private fun Activity.vipOfferShown() {
        // The dismiss button exists only while the VIP offer is up; tapping it closes the offer.
        assertTrue(window.decorView.findViewById<View>(R.id.iv_dialog_dismiss) != null)
        tapId(R.id.iv_dialog_dismiss)
    }

    /** Aria downloads url into the gallery folder: its files hold the bytes served, and the screen says it is done. */
    private fun Activity.handedToAria(url: String, name: String) {
        // Fetches the served bytes separately, to compare with what Aria wrote.
        val served = URL(url).readBytes()
        // Aria's entities for this url, kept only if they are MP4 files in the root folder whose
        // names begin with the given name.
        fun files() = Aria.download(this).getDownloadEntity(url).orEmpty().map { File(it.filePath) }
            .filter { it.path.startsWith(MyFileUtils.getRootFolder()!! + name) && it.path.endsWith(".mp4") }
        // Done needs the WaitDialog message, at least one matching file, and every matching file
        // equal byte for byte to the served bytes.
        waitFor("download of $url") { WaitDialog.getMessage() == "下载完成" && files().isNotEmpty() && files().all { it.isFile && it.readBytes().contentEquals(served) } }
        assertTrue(toast, toast.endsWith("已保存至手机相册"))
    }

    /**
     * Each byte becomes two lowercase hex digits, so a 16-byte digest gives a 32-character string.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun toolsEntriesAndCardsOpenTheirScreens() {
        val main = open(MainActivity::class.java)
        val tools = ToolsFragment()
        // The fragment is added over the main screen's content, and commitNow attaches it at once.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tools).commitNow()
        idle()
        val started = shadowOf(main)
        // Returns the latest started intent and clears the record, so each check sees only the
        // start its own tap caused.
        fun next() = started.nextStartedActivity.also { started.clearNextStartedActivities() }
        val expected = listOf(NoWatermarkActivity::class.java, VoiceRecognitionActivity::class.java,
            VoiceRecognitionActivity::class.java, MoreVideosActivity::class.java, MD5ModifyActivity::class.java,
            HtmlActivity::class.java, DubberActivity::class.java)
        // Drops starts recorded while the main screen was being set up.
        started.clearNextStartedActivities()
        for ((i, cls) in expected.withIndex()) {
            tap(tools.mBinding.toolsList.row(i))
            val intent = next()
            assertEquals(cls.name, intent.component!!.className)
            when (i) {
                // Rows 1 and 2 open the same recognition screen, told apart only by the type
                // extra: 3 and 2.
                1 -> assertEquals(3, intent.getIntExtra("type", -1))
                2 -> assertEquals(2, intent.getIntExtra("type", -1))
                5 -> assertTrue(intent.getStringExtra("courseType")!!.endsWith(".html"))
            }
        }
        tap(tools.requireView().findViewById(R.id.cl_dubbing_template))
        assertEquals(TemplateActivity::class.java.name, next().component!!.className)
        tap(tools.requireView().findViewById(R.id.cl_video_to_text))
        val extract = next()
        // The video-to-text card opens recognition with type 0 and event name "dubbingText".
        assertEquals(0, extract.getIntExtra("type", -1))
        assertEquals("dubbingText", extract.getStringExtra("eventName"))
        // audit mode, which nothing in the app sets, keeps the two recognitions and the tutorial
        main.getSharedPreferences("sound_effect_sp", 0).edit().putBoolean("isAudit", true).commit()
        val audit = ToolsFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, audit).commitNow()
        // With the flag set, only menu ids 2, 3 and 6 are listed.
        assertEquals(listOf(2, 3, 6), audit.toolsAdapter.list.map { it.menuId })
    }

    @Test
    fun noWatermarkParsesAPastedLinkPlaysItCopiesAndSavesIt() {
        vip(false)
        share("看看这个 https://v.example/s/a1b2c3 复制打开")
        val activity = open(NoWatermarkActivity::class.java)
        idle()
        activity.tapId(R.id.tv_dialog_confirm) // the paste dialog offers the clipboard's link
        val b = activity.mBinding
        // Only the link is taken from the shared text; the words around it are dropped.
        assertEquals("https://v.example/s/a1b2c3", b.editInput.text.toString())
        waitFor("parsed") { b.videoLayout.visibility == View.VISIBLE }
        assertEquals("三分钟学会番茄炒蛋", b.videoTitleText.text.toString())
        assertTrue(b.videoView.startButton.isSelected) // playing
        tap(b.copyButton)
        // Copying needs membership: the first tap shows the offer, and after vip(true) the video
        // URL is copied.
        activity.vipOfferShown()
        vip(true)
        tap(b.copyButton)
        val url = clip
        assertTrue(url, url.endsWith("/files/video/1.mp4"))
        tap(b.saveVideoButton)
        // Saving downloads that URL under the video's title.
        activity.handedToAria(url, "三分钟学会番茄炒蛋")
    }

    @Test
    fun emptyMalformedAndUnknownLinksAreTold() {
        val activity = open(NoWatermarkActivity::class.java)
        val b = activity.mBinding
        tap(b.parseButton)
        // An empty field is refused before any request is sent.
        assertEquals("请粘贴视频分享链接", toast)
        b.editInput.setText("v.example/s/a1b2c3")
        tap(b.parseButton)
        // A link without a scheme fails the format check.
        assertEquals("链接格式不正确，请检查", toast)
        b.editInput.setText("https://v.example/s/zzzzzz")
        tap(b.parseButton)
        // A well-formed but unknown link is refused by the server, and the video area stays
        // hidden.
        waitFor("refused") { toast == "未识别到视频链接" }
        assertEquals(View.GONE, b.videoLayout.visibility)

        val more = open(MoreVideosActivity::class.java)
        more.mBinding.linkEdit.setText("https://v.example/@nobody")
        tap(more.mBinding.parseButton)
        waitFor("refused") { toast == "主页不存在: nobody" }
    }

    @Test
    fun moreVideosListsAProfileAndDownloadsOneOrSeveral() {
        vip(true)
        // The same flow runs twice: one row chosen, then several.
        for (several in listOf(false, true)) {
            val activity = open(MoreVideosActivity::class.java)
            val b = activity.mBinding
            b.linkEdit.setText("主页 https://v.example/@chef")
            tap(b.parseButton)
            waitFor("listed") { b.moreVideoList.adapter!!.itemCount == 3 }
            tap(b.moreVideoList.row(1))
            if (several) {
                tap(b.moreVideoList.row(2))
                tap(b.moreVideoList.row(0))
                // Tapping row 2 again deselects it, leaving rows 1 and 0; row 1 is video 2 and row
                // 0 is video 1.
                tap(b.moreVideoList.row(2)) // let go again
            }
            assertEquals(if (several) "下载(2)" else "下载(1)", b.titleBar.operationText.text.toString())
            tap(b.titleBar.operationText)
            // The server's base address is read from a system property, with its trailing slash
            // removed before the path is added.
            val url = { n: Int -> System.getProperty("soundeffect.api.url")!!.removeSuffix("/") + "/files/video/$n.mp4" }
            activity.handedToAria(url(2), "家常红烧肉做法")
            if (several) activity.handedToAria(url(1), "三分钟学会番茄炒蛋")
        }
    }

    @Test
    fun md5ModifyWritesACopyWithANewMd5() {
        vip(false)
        // 100,000 bytes repeating 0 to 250, so the content is known and not all zeros.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(100_000) { (it % 251).toByte() }) }
        val activity = open(MD5ModifyActivity::class.java)
        val b = activity.mBinding
        tap(b.modifyButton)
        // Modifying before a video is chosen is refused with a toast.
        assertEquals("请先选择视频", toast)
        tap(b.chooseVideoButton)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker result is delivered straight to the screen, carrying the file's Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitFor("old md5") { b.oldMd5Text.text.isNotEmpty() }
        // The shown old MD5 must equal the digest computed here from the same file.
        assertEquals(md5(video.readBytes()), b.oldMd5Text.text.toString())
        tap(b.modifyButton)
        activity.vipOfferShown()
        vip(true)
        tap(b.modifyButton)
        waitFor("new md5") { b.newMd5Text.text.isNotEmpty() }
        // Exactly one file beginning "MD5_" must exist in the root folder: the written copy.
        val copy = File(MyFileUtils.getRootFolder()!!).listFiles()!!.single { it.name.startsWith("MD5_") }.readBytes()
        assertEquals(md5(copy), b.newMd5Text.text.toString())
        assertNotEquals(b.oldMd5Text.text.toString(), b.newMd5Text.text.toString())
        // The copy is the original with 8 bytes appended, enough to change its MD5.
        assertTrue(copy.size == 100_008 && copy.copyOf(100_000).contentEquals(video.readBytes()))
    }

    private fun recognitionPage(type: Int, eventName: String): Pair<VoiceRecognitionActivity, VoiceRecognitionFragment> {
        val intent = Intent(app, VoiceRecognitionActivity::class.java).putExtra("type", type).putExtra("eventName", eventName)
        val activity = open(VoiceRecognitionActivity::class.java, intent)
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VoiceRecognitionFragment>()
            .single { it.arguments!!.getInt("type") == type && it.isResumed }
        return activity to page
    }

    @Test
    fun recognitionOfALinkOpensTheCopywritingScreenAndAnAddressFillsTheText() {
        val (linkScreen, videoPage) = recognitionPage(0, "dubbingEditText")
        videoPage.mBinding.etVideoUrl.setText("https://v.example/s/d4e5f6 复制此链接")
        tap(videoPage.mBinding.startButton)
        // The recognition runs before the detail screen opens, so its start is waited for.
        waitFor("detail opened") { shadowOf(linkScreen).peekNextStartedActivity() != null }
        val detail = shadowOf(linkScreen).nextStartedActivity
        assertEquals(CopywritingDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen gets the parsed task with its title, and the event name passes through
        // unchanged.
        assertEquals("家常红烧肉做法", (detail.getSerializableExtra("linkTaskBean") as LinkTaskBean).linkTitle)
        assertEquals("dubbingEditText", detail.getStringExtra("eventName"))
        assertTrue(linkScreen.isFinishing)

        vip(true)
        val (audioScreen, audioPage) = recognitionPage(2, "dubbingText")
        val base = System.getProperty("soundeffect.api.url")!!
        audioPage.mBinding.etVideoUrl.setText(base + "files/video/3.mp4")
        tap(audioPage.mBinding.startButton)
        waitFor("text") { audioPage.mBinding.etText.text.isNotEmpty() }
        assertEquals("水开下面。煮三分钟捞出。浇上酱汁拌匀即可。", audioPage.mBinding.etText.text.toString())
        // The count is the text's 21 characters, punctuation included, out of 5,000.
        assertEquals("21/5000字", audioPage.mBinding.tvTextNum.text.toString())
        tap(audioPage.mBinding.copyButton)
        assertEquals("水开下面。煮三分钟捞出。浇上酱汁拌匀即可。", clip)
        // Copying the text also closes the recognition screen.
        assertTrue(audioScreen.isFinishing)

        val (imageScreen, imagePage) = recognitionPage(3, "dubbingText")
        imagePage.mBinding.etVideoUrl.setText(base + "files/none/1.jpg")
        tap(imagePage.mBinding.startButton)
        // An image with no text fails with a toast, and the text field stays empty.
        waitFor("failure told") { toast == "文字识别失败，请重试" }
        imageScreen.window.decorView.tipCloses()
        tap(imagePage.mBinding.copyButton)
        // Copying with no text is refused with its own message.
        assertEquals("没有文案内容可以复制", toast)
    }

    private fun detail(bean: LinkTaskBean): CopywritingDetailActivity {
        val intent = Intent(app, CopywritingDetailActivity::class.java).putExtra("linkTaskBean", bean)
            .putExtra("eventName", "dubbingEditText")
        return open(CopywritingDetailActivity::class.java, intent)
    }

    @Test
    fun copywritingPollsToDoneThenCopiesASentenceOrAllAndSavesTheVideo() {
        vip(false)
        val vm = com.ralvero.soundeffect.ui.home.CopywritingViewModel()
        val bean = vm.await { vm.baseRequest.parseVideoLink("https://v.example/s/a1b2c3") }.get()
        val activity = detail(bean)
        val b = activity.mBinding
        // actionGroup holds the VIP offer, which is visible for a user who is not a member.
        assertEquals(View.VISIBLE, b.actionGroup.visibility) // the VIP offer
        waitFor("sentences") { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, b.videoPlayer.visibility) // a link's task reads a video
        // The finished task's text is shown as four sentences.
        assertEquals(4, b.recyclerView.adapter!!.itemCount)
        assertEquals("29/5000字", b.countText.text.toString())
        tap(b.recyclerView.row(1))
        // Copying one sentence needs membership: the offer first, then after vip(true) the second
        // sentence, "番茄切块。", is copied.
        activity.vipOfferShown()
        vip(true)
        tap(b.recyclerView.row(1))
        assertEquals("番茄切块。", clip)
        activity.tapId(R.id.tv_download_video)
        // The video is saved under its link title.
        activity.handedToAria(bean.videoUrl!!, "三分钟学会番茄炒蛋")
        activity.window.decorView.tipCloses()
        activity.tapId(R.id.tv_copy_text)
        // Copying all the text joins the sentences into one string and closes the screen.
        assertEquals("先把鸡蛋打散。番茄切块。热锅下油，先炒鸡蛋再炒番茄。最后加盐出锅。", clip)
        assertTrue(activity.isFinishing)
        // "dubbingEditText" goes back to the dubbing edit screen below; only "dubbingText" opens MainActivity
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // A recognition task the server marks as failed, opened in a second detail screen.
        val failed = vm.await { vm.baseRequest.createRecognitionTask("video", "https://v.example/none") }.get()
        val failing = detail(LinkTaskBean(failed.taskId, "无字", bean.videoUrl))
        waitFor("failure told") { toast == "文字识别失败，请重试" }
        failing.window.decorView.tipCloses()
        failing.tapId(R.id.tv_copy_text)
        // After a failed recognition, copying gives "文字识别失败" rather than the empty-text message.
        assertEquals("文字识别失败", toast)
    }
}
