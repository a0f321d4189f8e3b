/*
 * Plays a list of sound effects passed in as JSON and, in one mode, lets the user copy or download
 * the current effect as MP4 or MP3. initView reads the type, the index and the list from the
 * intent extras, marks the chosen entry as selected and playing, and starts it through the shared
 * MyAudioManager player. With mType 0 the recycler view holds a download menu and the list opens
 * in a bottom dialog; with mType 1 the list is shown inline. Buttons, list taps and the completion
 * listener keep mIndex, musicBean and each SoundBean's select/play flags in step with the player
 * and the adapters. Downloads run through Aria, with this activity registered as the task listener
 * from initView until onDestroy.
 */
package com.ralvero.soundeffect.ui.sound

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.DubbingDownloadAdapter
import com.ralvero.soundeffect.adapter.MusicListAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.copyContent
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.model.bean.CommonMenuBean
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.db.MusicDatabase
import com.oxgrass.arch.utils.GsonUtil
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.RecyclerItemDecoration
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.loge
import databinding.ActivityMusicPlayerBinding
import databinding.ShowSoundEffectListDialogBinding
import permission.PermissionCallback
import permission.PermissionRequest
import java.io.File

class MusicPlayerActivity : BaseActivity<BaseViewModel, ActivityMusicPlayerBinding>(), DownloadTaskListener {
    /**
     * Comes from the "type" extra and defaults to 0. A value of 0 selects the download menu plus
     * the playlist dialog, and any other value selects the inline list.
     */
    private var mType: Int = 0
    /**
     * Position of the current entry in musicList. A value of -1 means nothing is chosen, which
     * skips the first loadMusicInfo call and the steps that unselect the previous row.
     */
    private var mIndex: Int = -1

    /**
     * Filled once from the "musicListStr" extra. The next and previous buttons index into it
     * directly.
     */
    private var musicList = arrayListOf<SoundBean>()
    /**
     * This entry is the one the play button, the downloads and the "selectId" result act on. It is
     * assigned only when the intent carries "musicListStr", so those paths need that extra.
     */
    lateinit var musicBean: SoundBean
    /**
     * A new instance is made each time the dialog opens. The completion listener refreshes it only
     * while isShowDialog is true.
     */
    var dialogAdapter: MusicListAdapter? = null
    /**
     * Set to true right after the dialog is shown and back to false by its dismiss listener.
     */
    private var isShowDialog = false
    /**
     * Stored on each download record written in downloadCopyFile.
     */
    private var userId = 0
    private val musicAdapter: MusicListAdapter by lazy {
        // Adapter for the inline list used when mType is not 0.
        MusicListAdapter(mActivity, 1)
    }
    /**
     * The database is opened on first use, which is the first granted download.
     */
    private val musicDB by lazy { MusicDatabase.getDatabase(this) }

    private val mClipboardManager by lazy { mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    private val downloadAdapter by lazy {
        // Holds the two format rows shown when mType is 0.
        DubbingDownloadAdapter(mActivity)
    }

    // Characters removed from the title when building the download file name
    private val regex = "[:|.|?|：'|\"|‘|“|$|#|%|&|^|*|@|¥|… ]+".toRegex()

    override fun getLayoutId(): Int {
        return R.layout.music_player_activity
    }

    override fun initData() {

    }
    /**
     * When operationStr is "copy", the URL goes to the clipboard and the method returns. When it
     * is "download", storage permissions are requested, and the file is recorded and fetched only
     * once every permission is granted. Any other value does nothing.
     */
    private fun downloadCopyFile(formatStr: String, downloadUrl: String, operationStr: String) {
        if (operationStr == "copy") {
            copyContent(this.mClipboardManager!!, downloadUrl, this.mActivity, "musicLink")
            return
        }
        if (operationStr == "download") {
            val request = PermissionRequest.with(this)
            request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            request.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            request.request(object : PermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    // After a denial nothing is recorded or downloaded.
                    this@MusicPlayerActivity.showShortToast("权限授权失败，无法使用下载功能")
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // A partial grant also ends here without doing anything.
                    if (all) {
                        // The record is written before the download starts. It has download=false
                        // and a time in seconds, not milliseconds.
                        musicDB.soundEffectDao().addDownloadRecord(
                            SoundBean(
                                id = musicBean.id,
                                title = musicBean.title,
                                duration = musicBean.duration,
                                mp3 = musicBean.mp3,
                                mp4 = musicBean.mp4,
                                size = musicBean.size,
                                time = System.currentTimeMillis() / 1000,
                                userId = userId,
                                download = false,
                                play = false,
                                select = false
                            )
                        )
                        loge(musicList.toString(), TAG)
                        showWaitDialog("下载中...")
                        // The target path is the folder (the root folder for mp4, the audio folder
                        // otherwise, with null becoming ""), then the trimmed title with regex
                        // characters removed, then the current millis and the extension. For
                        // example, title " A: b? " as mp3 becomes audio folder + "Ab" + millis +
                        // ".mp3". The timestamp keeps repeated downloads of the same title apart.
                        Aria.download(this@MusicPlayerActivity)
                            .load(downloadUrl)
                            .setFilePath(
                                StringBuffer(
                                    if (formatStr == "mp4") {
                                        MyFileUtils.getRootFolder() ?: ""
                                    } else {
                                        MyFileUtils.getAudioRootFolder() ?: ""
                                    }
                                ).append(musicBean.title.trim().replace(regex, "")).append(System.currentTimeMillis()).append(".$formatStr").toString()
                            ).ignoreFilePathOccupy()
                            .create()
                    }
                }

            })
        }
    }

    /**
     * Reads musicList[mIndex], so callers must set mIndex to a valid position first. It shows that
     * entry's title and duration, starts its mp3 and starts the animation.
     */
    internal fun loadMusicInfo(binding: ActivityMusicPlayerBinding) {
        binding.ivPlayer.isSelected = true
        binding.tvSoundName.text = musicList[mIndex].title
        binding.tvDuration.text = musicList[mIndex].durationStr
        MyAudioManager.startAsyncAudio(musicList[mIndex].mp3)
        binding.animationView.startAnim()
    }

    override fun initView() {
        // Registers this activity so the Aria callbacks below reach it. It is undone in onDestroy.
        Aria.download(this).register()
        // 0 when no user is stored.
        userId = SPUtils.getUser()?.userId ?: 0
        intent?.extras?.let {
            mType = it.getInt("type", 0)
            mIndex = it.getInt("index", -1)
            it.getString("musicListStr")?.let {
                musicList.addAll(GsonUtil.jsonToList(it, SoundBean::class.java))
                // Only the entry at mIndex begins selected and playing. With an index of -1 none
                // does.
                musicList.forEachIndexed { index, sound ->
                    sound.select = mIndex == index
                    sound.play = mIndex == index
                }
                // Here "index" must point inside the parsed list.
                musicBean = musicList[mIndex]
            }
        }
        mBinding.handler = this
        mBinding.include.tvTitle.text = "音效详情"
        mBinding.include.ivBack.setOnClickListener {
            // The toolbar back reports the same cancel result with selectId as the back key does
            // in onKeyDown.
            setResult(RESULT_CANCELED, Intent().putExtra("selectId", musicBean.id))
            finish()
        }
        // The playlist button is shown only in mode 0, where the list is not inline.
        mBinding.ivPlaylist.visibility = if (mType == 0) View.VISIBLE else View.GONE
        mBinding.ivPlayer.isSelected = true
        if (mIndex != -1) {
            loadMusicInfo(mBinding)
        }
        if (mType == 0) {
            // Row menuId 0 is MP4 and menuId 1 is MP3.
            val datas = ArrayList<CommonMenuBean>().apply {
                add(CommonMenuBean(0, "MP4视频格式", "", resources.getDrawable(R.drawable.icon_video_format, null)))
                add(CommonMenuBean(1, "MP3音乐格式", "", resources.getDrawable(R.drawable.icon_audio_format, null)))
            }
            downloadAdapter.setOnItemClickListener(object : DubbingDownloadAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean, viewId: Int) {
                    val user = SPUtils.getUser()
                    // A stored user who is not VIP gets the payment dialog. When no user is
                    // stored, the code falls through to copy or download.
                    if (user != null && !user.isVIP) {
                        showVipPaymentDialog(this@MusicPlayerActivity, 0)
                        return
                    }
                    // The format comes from menuId, the URL from position (0 means mp4, anything
                    // else means mp3), and the action from viewId (0 copies, anything else
                    // downloads). For example, a download tap on the second row calls ("mp3",
                    // musicBean.mp3, "download").
                    downloadCopyFile(when (data.menuId) {
                        0 -> "mp4"
                        1 -> "mp3"
                        else -> "wav"
                    }, if (position == 0) musicBean.mp4 else musicBean.mp3, if (viewId == 0) "copy" else "download")
                }
            })
            downloadAdapter.refreshList(datas)
            // The decoration is added only when none exists, so spacing does not stack if this
            // runs again.
            if (mBinding.recyclerView.itemDecorationCount == 0) mBinding.recyclerView.addItemDecoration(
                RecyclerItemDecoration(0, this@MusicPlayerActivity.mActivity, 1, 0, 12, 0, 12))
            mBinding.recyclerView.setAdapter(downloadAdapter)
        } else {
            musicAdapter.setOnItemClickListener(object : MusicListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: SoundBean, viewId: Int) {
                    // Tapping the selected row flips play/pause without restarting. Tapping
                    // another row selects it, clears the old row, moves mIndex and restarts
                    // playback from that row.
                    if (data.select) {
                        data.play = !data.play
                        MyAudioManager.pauseAudio(data.play)
                        mBinding.ivPlayer.isSelected = data.play
                        if (data.play) mBinding.animationView.startAnim() else mBinding.animationView.stopAnim()
                        musicAdapter.notifyItemChanged(position, "musicChange")
                    } else {
                        data.select = true
                        data.play = true
                        musicBean = data
                        musicAdapter.notifyItemChanged(position, "musicChange")
                        // The old row is cleared only if its index exists in the adapter.
                        if (mIndex != -1 && mIndex < musicAdapter.itemCount) {
                            musicAdapter.list!![mIndex].select = false
                            musicAdapter.list!![mIndex].play = false
                            musicAdapter.notifyItemChanged(mIndex, "musicChange")
                        }
                        mIndex = position
                        loadMusicInfo(mBinding)
                    }
                }

            })
            mBinding.recyclerView.setAdapter(musicAdapter)
            musicAdapter.refreshList(musicList)
        }
    }

    override fun onDestroy() {
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key is handled on ACTION_DOWN and the event is consumed, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_CANCELED, Intent().putExtra("selectId", musicBean.id))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_next -> {
                // Stops at the last index. For example, with 3 entries and mIndex 2 only the toast
                // is shown. The flags are moved in musicList, and in mode 1 both the old and the
                // new rows are redrawn.
                if (mIndex < musicList.size - 1) {
                    mBinding.ivPlayer.isSelected = true
                    musicList[mIndex].select = false
                    musicList[mIndex].play = false
                    musicList[++mIndex].select = true
                    musicList[mIndex].play = true
                    musicBean = musicList[mIndex]
                    loadMusicInfo(mBinding)
                    if (mType == 1) {
                        musicAdapter.notifyItemChanged(mIndex - 1, "musicChange")
                        musicAdapter.notifyItemChanged(mIndex, "musicChange")
                    }
                } else showShortToast("没有下一首了")
            }
            R.id.iv_last -> {
                // This mirrors iv_next but stops at index 0.
                if (mIndex > 0) {
                    mBinding.ivPlayer.isSelected = true
                    musicList[mIndex].select = false
                    musicList[mIndex].play = false
                    musicList[--mIndex].select = true
                    musicList[mIndex].play = true
                    musicBean = musicList[mIndex]
                    loadMusicInfo(mBinding)
                    if (mType == 1) {
                        musicAdapter.notifyItemChanged(mIndex + 1, "musicChange")
                        musicAdapter.notifyItemChanged(mIndex, "musicChange")
                    }
                } else showShortToast("没有上一首了")
            }
            R.id.iv_player -> {
                mBinding.ivPlayer.isSelected = !mBinding.ivPlayer.isSelected
                // For the selected entry the play flag and the animation are flipped. pauseAudio
                // gets !play before the flip, which is the same value the list handlers pass after
                // theirs. An unselected entry is started from its mp3 instead.
                if (musicBean.select) {
                    MyAudioManager.pauseAudio(!musicBean.play)
                    musicBean.play = !musicBean.play
                    if (musicBean.play) mBinding.animationView.startAnim() else mBinding.animationView.stopAnim()
                } else {
                    MyAudioManager.startAsyncAudio(musicBean.mp3)
                    mBinding.animationView.startAnim()
                }
            }
            R.id.iv_playlist -> showSoundEffectListDialog()
        }
    }

    override fun onPause() {
        // Playback is stopped, not paused, so returning to the screen does not resume it. The
        // shared player outlives this screen, so it lets go of the listener set in onResume.
        MyAudioManager.stopAudio()
        MyAudioManager.getInstance()?.setOnCompletionListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume. Runs when playback ends. In mode 0 the dialog row is refreshed
        // only while the dialog is open; in mode 1 the inline row is refreshed.
        MyAudioManager.getInstance()!!.setOnCompletionListener {
            musicBean.play = false
            mBinding.ivPlayer.isSelected = false
            mBinding.animationView.stopAnim()
            // In mode 0 the flag is cleared in musicList.
            if (mType == 0 && mIndex != -1) {
                musicList[this@MusicPlayerActivity.mIndex].play = false
                if (isShowDialog) dialogAdapter?.notifyItemChanged(this@MusicPlayerActivity.mIndex, "musicChange")
            } else if (mIndex != -1) {
                musicAdapter.list!![mIndex].play = false
                musicAdapter.notifyItemChanged(mIndex, "musicChange")
            }
        }
    }

    /**
     * Builds a new bottom dialog on every call. Its header shows the list size and the current
     * title, and its adapter is filled from musicList. A tap with viewId 2 closes the dialog.
     * Other taps follow the same select-or-toggle rules as the inline list and also update the
     * header title.
     */
    fun showSoundEffectListDialog() {
        loge(musicList.toString(), TAG)
        val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
        val dialogBinding = DataBindingUtil.inflate<ShowSoundEffectListDialogBinding>(
            LayoutInflater.from(this),
            R.layout.show_sound_effect_list_dialog,
            null,
            false
        )
        dialogBinding.tvSoundEffectCount.text = "当前试听（${musicList.size}）"
        dialogBinding.tvName.text = musicBean.title
        dialogAdapter = MusicListAdapter(mActivity, 0)
        dialogAdapter?.apply {
            setOnItemClickListener(object : MusicListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: SoundBean, viewId: Int) {
                    if (viewId == 2) {
                        dialog.dismiss()
                    } else {
                        if (data.select) {
                            data.play = !data.play
                            MyAudioManager.pauseAudio(data.play)
                            mBinding.ivPlayer.isSelected = data.play
                            dialogAdapter?.notifyItemChanged(position, "musicChange")
                            if (data.play) mBinding.animationView.startAnim() else mBinding.animationView.stopAnim()
                        } else {
                            data.select = true
                            data.play = true
                            musicBean = data
                            dialogBinding.tvName.text = data.title
                            dialogAdapter?.notifyItemChanged(position, "musicChange")
                            // The item count is 0 when the adapter is null, so the old row is then
                            // never touched.
                            if (mIndex != -1 && mIndex < (dialogAdapter?.itemCount ?: 0)) {
                                dialogAdapter?.list!![mIndex].select = false
                                dialogAdapter?.list!![mIndex].play = false
                                dialogAdapter?.notifyItemChanged(mIndex, "musicChange")
                            }
                            mIndex = position
                            loadMusicInfo(mBinding)
                        }
                    }
                }
            })
            refreshList(musicList)
        }
        dialogBinding.rvSoundEffect.adapter = dialogAdapter
        dialog.setView(dialogBinding.root)
        dialog.setCancelable(true)
        dialog.show()
        isShowDialog = true
        // The height is 80% of the screen. For example, on a 2000px screen it is 1600px.
        dialog.window!!.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = (com.oxgrass.arch.utils.ScreenUtils.getScreenHeight(this@MusicPlayerActivity) * 0.8).toInt()
            dialog.window!!.attributes = this
        }
        dialog.window!!.setWindowAnimations(R.style.popwin_anim_style)
        // Zero padding plus a white decor background lets the content fill the full width.
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog.window!!.decorView.setBackgroundColor(Color.WHITE)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.setOnDismissListener {
            isShowDialog = false
        }
    }
    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        // Every failed task shows the same retry dialog.
        showCompleteDialog(1, "下载失败，请重试")
    }

    /**
     * Every completed task shows the success dialog. The extra toast appears only when the task
     * key equals the current musicBean's mp3 or mp4 URL, so a download that finishes after
     * switching entries gets only the dialog.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        task?.let {
            showSuccessDialog("下载完成")
            if (it.key == musicBean.mp3 || it.key == musicBean.mp4) {
                if (it.key.contains(".mp4")) {
                    showLongToast("Mp4已保存至手机相册")
                    val file = File(task.filePath)
                    if (file.exists()) {
                        // A media scan broadcast is sent for the saved file so that media apps
                        // list it.
                        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        val uri: Uri = Uri.fromFile(file)
                        mediaScanIntent.data = uri
                        mActivity.sendBroadcast(mediaScanIntent)
                    }
                } else showLongToast("音频已保存至文件管理-音效大师文件夹")

            }
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
        // Logs the progress percent on each running update.
        task?.percent?.toString()?.let { loge(it, "DownloadTask") }
    }

    override fun onWait(task: DownloadTask?) {
    }
}
