/*
 * Shows a finished dubbing, plays its MP3 preview and lets the user copy or download the MP4, MP3
 * or WAV result. A sticky "dubbingContent" event supplies the task id, and the activity then asks
 * the view model for the MP3 state. Results arrive in taskInfoBean, which either re-polls through
 * mHandler until the requested format is finished or carries out the pending copy, download or
 * playback. Finished URLs are kept in the menuDesc of adapter rows 0, 1 and 2 (MP4, MP3, WAV); an
 * empty menuDesc means that format has to be submitted for synthesis first. initView must run
 * before any click, because it creates the handler, clipboard and adapter that the handlers and
 * observers rely on.
 */
package com.ralvero.soundeffect.ui.ai

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.OnDubbingParamsDialogListener
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.DubbingDownloadAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.copyContent
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.model.bean.CommonMenuBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.RecyclerItemDecoration
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.loge
import permission.PermissionCallback
import permission.PermissionRequest
import app.binding.BaseDubbingContentBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Acts as the Aria download listener, registered in initView and unregistered in onDestroy, and as
 * the dubbing-params dialog listener, whose callbacks do nothing here.
 */
class DubbingSynthesisActivity : BaseActivity<DubbingSynthesisViewModel, BaseDubbingContentBinding>(),
    OnDubbingParamsDialogListener, DownloadTaskListener {
    /**
     * 配音实体对象
     */
    private var mContentBean: DubbingContentBean? = null

    /**
     * 配音任务id
     */
    private var mTaskId: String = ""

    /**
     * 进入配音合成页面方式
     */
    private var mJumpType: String = ""

    /**
     * 当前音频总时长
     */
    private var mAudioDuration: Long = 0

    /**
     * Total MP3 length as mm:ss, appended after "/" in durationText on every seek bar change; it
     * is set only when a synthesized MP3 starts playing from the observer.
     */
    private var mFormatAudioDuration: String = "00:00"
    /** Milliseconds as mm:ss; UTC, so that no zone offset is added. */
    private val mTimeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Created in initView on the main looper; it runs both the progress polling and the delayed
     * task queries, so clearing it in onDestroy stops both.
     */
    lateinit var mHandler: Handler

    lateinit var mClipboardManager: ClipboardManager

    /**
     * Rows sit at fixed positions 0 = MP4, 1 = MP3, 2 = WAV, and the observers and onTaskComplete
     * index them by those numbers.
     */
    lateinit var downloadAdapter: DubbingDownloadAdapter

    /**
     * Stops playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        MyAudioManager.stopAudio()
        super.onPause()
    }

    /**
     * Asks for both storage permissions and downloads only when all are granted; MP4 goes to the
     * root folder and audio to the audio folder, named dubbing name + current milliseconds +
     * extension, e.g. "配音" + millis + ".mp3".
     */
    private fun downloadFile(formatStr: String, downloadUrl: String) {
        PermissionRequest.with(this).apply {
            permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        showWaitDialog("下载中...")
                        val buffer: StringBuffer = StringBuffer(if (formatStr == "mp4") (MyFileUtils.getRootFolder()
                            ?: "") else (MyFileUtils.getAudioRootFolder() ?: ""))
                        buffer.append(mContentBean?.dubbingName ?: "配音")
                            .append(System.currentTimeMillis())
                            .append(".${formatStr}")
                        // Aria uses the download URL as the task key, and onTaskComplete later
                        // matches that key against the row URLs to decide which message to show.
                        Aria.download(this@DubbingSynthesisActivity).load(downloadUrl)
                            .setFilePath(buffer.toString())
                            .ignoreFilePathOccupy()
                            .create()
                    }
                }

                // Any denial, permanent or not, only shows a toast; nothing is downloaded.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showShortToast("权限授权失败，无法使用下载功能")
                }
            })
        }
    }

    /**
     * Removing every handler callback also cancels pending queryDubbingTask polls and the
     * progressRun loop, so none of them touch views after destruction.
     */
    override fun onDestroy() {
        Aria.download(this).unRegister()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int =
        R.layout.dubbing_synthesis_activity

    override fun initData() {

    }

    /*******************************点击事件********************************/

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            // Play/pause toggle: with no MP3 URL in row 1 it submits an MP3 synthesis with an
            // empty operation, and the observer's playback branch starts the audio once the task
            // succeeds.
            R.id.iv_audio_controller -> {
                val menuDesc: String? = downloadAdapter.list!!.get(1).menuDesc
                if (menuDesc.isNullOrEmpty()) {
                    submitDubbingTaskFormat("mp3", null, "")
                    return
                }
                mBinding.apply {
                    playIcon.isSelected = !playIcon.isSelected
                    // Selecting resumes the player and restarts progress polling; deselecting only
                    // pauses the player.
                    when (playIcon.isSelected) {
                        true -> {
                            MyAudioManager.getInstance()!!.start()
                            mHandler.post(progressRun)
                        }

                        false -> {
                            MyAudioManager.getInstance()!!.pause()
                        }
                    }
                }
            }

            // When opened from "mineDubbing", the bean is posted across processes under
            // "editDubbingContent" before opening the editor; otherwise finishing returns to the
            // previous screen.
            R.id.tv_again_edit -> {
                if (mJumpType == "mineDubbing") {
                    LiveEventBus.get<DubbingContentBean>("editDubbingContent")
                        .postAcrossProcess(mContentBean)
                    jumpToActivity(DubbingEditActivity::class.java, true)
                    return
                }
                finish()
            }

            // Audition restarts playback from the MP3 URL; the icon is set to playing before the
            // URL check, so it stays selected even when a synthesis is submitted instead.
            R.id.tv_audition -> {
                mBinding.apply {
                    playIcon.isSelected = true
                    var menuDesc: String? = downloadAdapter.list!!.get(1).menuDesc
                    if (menuDesc.isNullOrEmpty()) {
                        submitDubbingTaskFormat("mp3", null, "")
                        return
                    }
                    MyAudioManager.startAudio(downloadAdapter.list!!.get(1).menuDesc)
                    mHandler.post(progressRun)
                }
            }
        }
    }

    /**
     * Without a row, or with a row that has no URL yet, the format is submitted for synthesis and
     * operationStr travels with the task so the query result knows whether to copy, download or
     * play; with a URL present it copies or downloads at once, and any other operation does
     * nothing.
     */
    private fun submitDubbingTaskFormat(
        formatStr: String = "",
        menuData: CommonMenuBean? = null,
        operationStr: String
    ) {
        if (menuData == null) {
            mViewModel.submitDubbingTask(
                mTaskId,
                formatStr,
                operationStr
            )
            return
        }
        // An empty menuDesc means this format has not been produced yet.
        if (menuData?.menuDesc.isNullOrEmpty()) {
            mViewModel.submitDubbingTask(
                mTaskId,
                formatStr,
                operationStr
            )
            return
        }

        when (operationStr) {
            "copy" -> {
                copyContent(
                    mClipboardManager,
                    menuData.menuDesc,
                    mActivity,
                    "audioLink"
                )
                showShortToast("已复制到剪贴板")
            }

            "download" -> {
                downloadFile(formatStr, menuData.menuDesc)
            }
        }
    }

    /**
     * Dialog callbacks required by OnDubbingParamsDialogListener; none of them has any effect on
     * this screen.
     */
    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {
    }

    override fun onConfirmClick(dialogType: String, value: String, key: String) {
        when (dialogType) {
            "changeDubbingParams" -> {

            }
        }
    }

    override fun onCancelClick() {
    }

    /**
     * Registers this activity with Aria before any download can start, so completion callbacks
     * reach onTaskComplete.
     */
    override fun initView() {
        Aria.download(this).register()
        // Every row starts with an empty menuDesc; menuId 0, 1, 2 maps to mp4, mp3, wav in the
        // item click handler.
        val list = arrayListOf<CommonMenuBean>(
            CommonMenuBean(
                0,
                "MP4视频格式",
                "",
                resources.getDrawable(R.drawable.icon_video_format, null)
            ),
            CommonMenuBean(
                1,
                "MP3音乐格式",
                "",
                resources.getDrawable(R.drawable.icon_audio_format, null)
            ),
            CommonMenuBean(
                2,
                "无损音乐格式",
                "",
                resources.getDrawable(R.drawable.icon_audio_wav_format, null)
            )
        )

        // No messages are handled; the handler exists only to post runnables on the main thread.
        mHandler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
            }
        }
        mClipboardManager = mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // jumpType decides what the "edit again" button does.
        intent.extras?.let {
            mJumpType = it.getString("jumpType", "") ?: ""
        }
        mBinding.apply {
            clickListener = this@DubbingSynthesisActivity
            includedTitle.backButton.setOnClickListener { v -> finish() }
            includedTitle.titleText.text = "保存配音"
            downloadAdapter = DubbingDownloadAdapter(mActivity)
            downloadAdapter.setOnItemClickListener(object : DubbingDownloadAdapter.OnItemClickListener {

                // A logged-in non-VIP user gets the payment dialog and nothing else; a null user
                // passes through. Click type 0 means copy, any other type means download.
                override fun onItemClick(position: Int, data: CommonMenuBean, type: Int) {
                    val user: UserBean? = SPUtils.getUser()
                    if (user != null && user.isVIP.not()) {

                        showVipPaymentDialog(
                            this@DubbingSynthesisActivity,
                            0
                        )
                        return
                    }
                    var formatStr = "mp4"
                    if (data.menuId == 0) {
                        formatStr = "mp4"
                    } else if (data.menuId == 1) {
                        formatStr = "mp3"
                    } else {
                        formatStr = "wav"
                    }


                    submitDubbingTaskFormat(formatStr, data, if (type == 0) "copy" else "download")
                }
            })
            // The count check keeps the decoration from being added twice if setup runs again.
            if (mBinding?.downloadList?.itemDecorationCount == 0) {
                mBinding!!.downloadList.addItemDecoration(
                    RecyclerItemDecoration(
                        0,
                        mActivity,
                        1,
                        0,
                        12,
                        0,
                        12
                    )
                )
            }
            mBinding!!.downloadList.adapter = downloadAdapter
            downloadAdapter.refreshList(list)
            progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Progress is in milliseconds and formatted in UTC, e.g. 65000 becomes "01:05";
                // reaching max flips the icon back to the stopped state.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    durationText.text =
                        mTimeFormat.format(progress) + "/" + mFormatAudioDuration
                    if (progress >= progressBar.max) playIcon.isSelected = false
                }

                // Polling stops while the user drags, so the timer does not pull the thumb back to
                // the player position.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    mHandler.removeCallbacks(progressRun)
                }

                // Seeks the player to the dropped position, then resumes polling after 100 ms.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    MyAudioManager.getInstance()!!.seekTo(seekBar!!.progress)
                    mHandler.postDelayed(progressRun, 100)
                }
            })
            // Stops the parent from intercepting touches so the text can scroll on its own; focus
            // is dropped while moving and restored on release, and returning false lets the view
            // still handle the event.
            contentText.setOnTouchListener { view, motionEvent ->
                view.getParent().requestDisallowInterceptTouchEvent(true);
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> contentText.isFocusable = false
                    MotionEvent.ACTION_UP -> {
                        contentText.isFocusable = true
                        contentText.isFocusableInTouchMode = true
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return@setOnTouchListener false
            }
        }

        // A successful submission starts polling after 1 s with the same format and operation; a
        // failure shows the server's errorMsg.
        mViewModel.taskBean.observe(this) {
            it?.let {
                if (it.success) {
                    mHandler.postDelayed({
                        mViewModel.queryDubbingTask(mTaskId, it.mFormat, it.mLinkOperation)
                    }, 1000)
                    return@let
                }
                showShortToast(it.errorMsg)
            }
        }

        // When the requested format is finished, status 2 means success and the pending operation
        // runs, any other status shows a failure dialog, and the row URL is set or cleared to
        // match. An unfinished task is queried again after 5 s for MP4 and after 3 s for MP3 or
        // WAV.
        mViewModel.taskInfoBean.observe(this) {
            it?.let {
                when (it.mFormat) {
                    "mp4" -> {
                        if (it.isMp4Finished) {
                            if (it.mp4Task.status == 2) {
                                if (it.mLinkOperation == "copy") {
                                    copyContent(
                                        mClipboardManager,
                                        it.mp4Task.url,
                                        mActivity,
                                        "audioLink"
                                    )
                                    showSuccessDialog("已复制到剪贴板")
                                } else if (it.mLinkOperation == "download") {
                                    downloadFile(it.mFormat, it.mp4Task.url)
                                }
                            } else {
                                showCompleteDialog(1, "MP4视频格式合成失败，请重试")
                            }
                            downloadAdapter.list!!.get(0).menuDesc =
                                if (it.mp4Task.status == 2) it.mp4Task.url
                                else ""
                            downloadAdapter.notifyItemChanged(0)
                        } else {
                            mHandler.postDelayed({
                                mViewModel.queryDubbingTask(mTaskId, it.mFormat, it.mLinkOperation)
                            }, 5000)
                        }
                    }

                    "mp3" -> {
                        if (it.isMp3Finished) {
                            if (it.mp3Task.status == 2) {
                                if (it.mLinkOperation == "copy") {
                                    copyContent(
                                        mClipboardManager,
                                        it.mp3Task.url,
                                        mActivity,
                                        "audioLink"
                                    )
                                    showSuccessDialog("已复制到剪贴板")
                                } else if (it.mLinkOperation == "download") {
                                    downloadFile(it.mFormat, it.mp3Task.url)
                                } else {
                                    // An empty operation, from the first query or the play
                                    // buttons, starts playback. The duration is read right after
                                    // startAudio, and the seek bar max is set in milliseconds,
                                    // e.g. 93000 gives "01:33".
                                    showSuccessDialog("合成成功")
                                    mBinding.playIcon.isSelected = true
                                    MyAudioManager.startAudio(it.mp3Task.url)
                                    loge(
                                        MyAudioManager.getInstance()!!.duration.toString(),
                                        TAG
                                    )
                                    mAudioDuration = MyAudioManager.getInstance()!!.duration.toLong()
                                    mFormatAudioDuration =
                                        mTimeFormat.format(mAudioDuration)
                                    mBinding.progressBar.max = mAudioDuration.toInt()
                                    mBinding.durationText.text = "00:00" + "/" + mFormatAudioDuration
                                    mHandler.post(progressRun)
                                }
                            } else {
                                showCompleteDialog(1, "MP3音频格式合成失败，请重试")
                            }

                            downloadAdapter.list!!.get(1).menuDesc =
                                if (it.mp3Task.status == 2) it.mp3Task.url
                                else ""
                            downloadAdapter.notifyItemChanged(1)
                        } else {
                            mHandler.postDelayed({
                                mViewModel.queryDubbingTask(mTaskId, it.mFormat, it.mLinkOperation)
                            }, 3000)
                        }
                    }

                    "wav" -> {
                        if (it.isWavFinished) {
                            if (it.wavTask.status == 2) {
                                if (it.mLinkOperation == "copy") {
                                    copyContent(
                                        mClipboardManager,
                                        it.wavTask.url,
                                        mActivity,
                                        "audioLink"
                                    )
                                    showSuccessDialog("已复制到剪贴板")
                                } else if (it.mLinkOperation == "download") {
                                    downloadFile(it.mFormat, it.wavTask.url)
                                }
                            } else {
                                showCompleteDialog(1, "WAV音频格式合成失败，请重试")
                            }
                            downloadAdapter.list!!.get(2).menuDesc =
                                if (it.wavTask.status == 2) it.wavTask.url
                                else ""
                            downloadAdapter.notifyItemChanged(2)
                        } else {
                            mHandler.postDelayed({
                                mViewModel.queryDubbingTask(mTaskId, it.mFormat, it.mLinkOperation)
                            }, 3000)
                        }
                    }
                }

                // Fills any still-empty row whose format already succeeded in this same response,
                // so the first MP3 query also shows finished MP4 and WAV links.
                if (downloadAdapter.list!!.get(0).menuDesc.isNullOrEmpty()) {
                    if (it.mp4Task.status == 2) {
                        downloadAdapter.list!!.get(0).menuDesc =
                            if (it.mp4Task.status == 2) it.mp4Task.url
                            else ""
                        downloadAdapter.notifyItemChanged(0)
                    }
                }

                if (downloadAdapter.list!!.get(1).menuDesc.isNullOrEmpty()) {
                    if (it.mp3Task.status == 2) {
                        downloadAdapter.list!!.get(1).menuDesc =
                            if (it.mp3Task.status == 2) it.mp3Task.url
                            else ""
                        downloadAdapter.notifyItemChanged(1)
                    }
                }

                if (downloadAdapter.list!!.get(2).menuDesc.isNullOrEmpty()) {
                    if (it.wavTask.status == 2) {
                        downloadAdapter.list!!.get(2).menuDesc =
                            if (it.wavTask.status == 2) it.wavTask.url
                            else ""
                        downloadAdapter.notifyItemChanged(2)
                    }
                }
            }
        }

        initLiveEventBus()
    }

    /**
     * 每隔300毫秒更新一次播放进度
     */
    var progressRun = object : Runnable {
        override fun run() {
            mBinding.progressBar.progress =
                MyAudioManager.getInstance()!!.currentPosition
            mHandler.postDelayed(this, 300)
        }
    }

    /**
     * 事件总线
     */
    private fun initLiveEventBus() {
        // 配音内容
        LiveEventBus
            .get("dubbingContent", DubbingContentBean::class.java)
            .observeSticky(this) {
                mContentBean = it
                it?.let {
                    mTaskId = it.taskId
                    mBinding.content = it
                    mViewModel.queryDubbingTask(mTaskId, "mp3", "")
                }
            }
    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    /**
     * The completed download's key (its URL) is compared with the row URLs. For MP4 a media-scan
     * broadcast is sent for the saved file so the gallery picks it up; MP3 and WAV only show a
     * message; other keys are ignored.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        if (task == null) return
        if (task.key == downloadAdapter.list!!.get(0).menuDesc) {
            showSuccessDialog("下载完成")
            showLongToast("Mp4已保存至手机相册")
            var file: File = File(task.filePath)
            if (file.exists()) {
                val uri: Uri = Uri.fromFile(file)
                val intent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                mActivity.sendBroadcast(intent)
            }
        } else if (task.key == downloadAdapter.list!!.get(1).menuDesc || task.key == downloadAdapter.list!!.get(
                2
            ).menuDesc
        ) {
            showSuccessDialog("下载完成")
            showLongToast("音频已保存至文件管理-音效大师文件夹")
        }
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    /**
     * Logs the download percentage only; no progress is shown in the UI.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        task?.let {
            loge(it.percent.toString(), "DownloadTask")
        }
    }
}
