/*
 * Drives the full music player's copy and download actions and the My downloads screen against
 * StubBackend. It checks the database dao records, the clipboard, toasts and the downloaded files.
 * Users are set directly through SPUtils. The player opens from an intent that carries a type, a
 * start index and the sound list as JSON. Download success or failure is awaited through
 * WaitDialog's message, and forgetLastClick runs after each test.
 */
package com.ralvero.soundeffect.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.dialogs.WaitDialog
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.http.ApiClient
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.db.MusicDatabase
import com.oxgrass.arch.utils.GsonUtil
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.member.MemberActivity
import com.ralvero.soundeffect.ui.mine.MySoundeffectActivity
import com.ralvero.soundeffect.ui.sound.MusicPlayerActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.URL

/** The full player's download/copy and My downloads, driven through their screens. */
@RunWith(RobolectricTestRunner::class)
class DownloadScreensTest {

    @Before
    fun startBackend() = StubBackend.start()

    @After
    fun tearDown() = forgetLastClick()

    /**
     * Getters, so every use reads the current application and its database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = MusicDatabase.getDatabase(app).soundEffectDao()

    /**
     * Both URLs point at the stub's files path for the given id, so an id the stub lacks makes the
     * download fail.
     */
    private fun sound(id: Int, title: String) = SoundBean(
        id = id, title = title, duration = 2, mp3 = ApiClient.baseUrl() + "files/sound/$id.mp3",
        mp4 = ApiClient.baseUrl() + "files/sound/$id.mp4"
    )

    /**
     * type is passed through as given, and index 0 opens the player on the first sound.
     */
    private fun player(type: Int, sounds: List<SoundBean>) = Robolectric.buildActivity(
        MusicPlayerActivity::class.java, Intent(app, MusicPlayerActivity::class.java).putExtra("type", type)
            .putExtra("index", 0).putExtra("musicListStr", GsonUtil.GsonString(sounds))
    ).setup().get()

    @Test
    fun playerCopiesAndDownloadsForVipOnlyAndKeepsTheRecord() {
        SPUtils.setUser(UserBean().apply { userId = 10002 })
        val sound = sound(1, "狗叫 近距离 01")
        val player = player(0, listOf(sound))
        (player.mBinding.recyclerView.row(1) as ViewGroup).getChildAt(1).tap()
        player.window.decorView.findViewById<View>(R.id.tv_dialog_confirm).tap()
        assertEquals(MemberActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
        // A non-VIP user gets no download record.
        assertTrue(dao.getDownloadMusicList(10002).isEmpty())

        SPUtils.setUser(UserBean().apply { userId = 10001; vipGrade = 1 })
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) // as on install and by the user
        ShadowStatFs.registerStats("/", 25_000, 25_000, 25_000) // free space, as on a phone; Aria checks it first
        val vip = player(0, listOf(sound))
        val rows = vip.mBinding.recyclerView
        rows.row(1).findViewById<View>(R.id.tv_item_copy).tap()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy action puts the sound's mp3 URL on the clipboard.
        assertEquals(sound.mp3, clipboard.primaryClip!!.getItemAt(0).text.toString())
        (rows.row(0) as ViewGroup).getChildAt(1).tap()
        // The record is checked before the wait, so it must already exist when the tap returns.
        // single() also fails if the tap wrote two records.
        val record = dao.getDownloadMusicList(10001).single()
        assertEquals(sound.mp4, record.mp4)
        assertTrue(record.downloadDate > 0)
        // The tap returns before the download finishes; the dialog message reports its end.
        waitFor("the download") { WaitDialog.getMessage() == "下载完成" }
        assertEquals("Mp4已保存至手机相册", toast())
        val task = Aria.download(vip).getFirstDownloadEntity(sound.mp4)!!
        // The file name is the title with its spaces removed, placed under the root folder and
        // ending in .mp4.
        assertTrue(task.filePath.startsWith(MyFileUtils.getRootFolder() + "狗叫近距离01") && task.filePath.endsWith(".mp4"))
        // The saved file must match, byte for byte, what the stub serves at the mp4 URL.
        assertArrayEquals(URL(sound.mp4).readBytes(), File(task.filePath).readBytes())
    }

    @Test
    fun playerToldOfAFailedDownload() {
        SPUtils.setUser(UserBean().apply { userId = 10003; vipGrade = 1 })
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats("/", 25_000, 25_000, 25_000)
        val player = player(0, listOf(sound(99999, "已下架"))) // a sound the server no longer has
        (player.mBinding.recyclerView.row(0) as ViewGroup).getChildAt(1).tap()
        // A missing file ends with the failure message in the wait dialog instead of a completion.
        waitFor("the failure") { WaitDialog.getMessage() == "下载失败，请重试" }
    }

    @Test
    fun myDownloadsListSearchDeleteInEditModeAndReplay() {
        SPUtils.setUser(UserBean().apply { userId = 7 })
        // downloadDate rises 100, 101, 102 through the three sounds, giving each record its own
        // date.
        listOf(sound(1, "狗叫 近距离 01"), sound(2, "狗叫 清脆 02"), sound(9, "雨声 小雨")).forEachIndexed { i, s ->
            // as the player writes it
            dao.addDownloadRecord(SoundBean(s.id, s.title, 2, s.mp3, s.mp4, 0, 100L + i, 7, false, false, false))
        }
        // This record belongs to user 8 and must not appear in user 7's list.
        dao.addDownloadRecord(SoundBean(5, "别人的", 2, "", "", 0, 100L, 8, false, false, false))
        val downloads = Robolectric.buildActivity(MySoundeffectActivity::class.java).setup().get()
        downloads.mBinding.run {
            // Only user 7's three records are counted.
            waitFor("the list") { tvCount.text.toString() == "共下载3个音效" }
            etSearch.setText("狗叫")
            // The search matches the two titles containing "狗叫".
            waitFor("the search") { tvCount.text.toString() == "共下载2个音效" }
            etSearch.setText("")
            waitFor("the whole list") { tvCount.text.toString() == "共下载3个音效" }
            rvList.row(1).tap() // played; the player hands it back selected
            shadowOf(downloads).receiveResult(shadowOf(downloads).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("selectId", 2))

            // tvRight toggles edit mode, which shows the delete button.
            includeTitle.tvRight.tap()
            assertEquals(View.VISIBLE, tvDelete.visibility)
            // In edit mode, tapping a row checks it instead of playing it; rows 0 and 2 are
            // checked here.
            rvList.row(0).tap()
            rvList.row(2).tap()
            rvList.row(0)
            tvDelete.tap()
            assertEquals("共下载1个音效", tvCount.text.toString())
            // The delete reaches the database, not just the list, and only id 2 is left.
            assertEquals(listOf(2), dao.getDownloadMusicList(7).map { it.id })
            rvList.row(0).tap() // checked, then edit mode left and entered again: unchecked
            includeTitle.tvRight.tap()
            includeTitle.tvRight.tap()
            // Leaving edit mode clears the checks, so the row is unchecked after edit mode is
            // entered again.
            assertFalse(rvList.row(0).findViewById<View>(R.id.iv_item_check).isSelected)

            // Edit mode is left, so the next tap plays the row again.
            includeTitle.tvRight.tap()
            rvList.row(0).tap()
        }
        val replay = shadowOf(downloads).nextStartedActivity
        // The replay from My downloads is expected to open the player with type 1.
        assertEquals(1, replay.getIntExtra("type", -1))
        // the selected row moved up when rows above it went
        shadowOf(downloads).receiveResult(replay, Activity.RESULT_OK, Intent().putExtra("selectId", 2))
        val player = Robolectric.buildActivity(MusicPlayerActivity::class.java, replay).setup().get()
        // The player opens on the one remaining sound, the record with id 2.
        assertEquals("狗叫 清脆 02", player.mBinding.tvSoundName.text.toString())
    }
}
