/*
 * Shows the text recognised from a short video or image, plays the video, and lets the user copy
 * single lines, the whole text or the title, or download the video. There are two entry modes,
 * chosen by the intent extras. A CopywritingListBean brings ready-made text and sets isList, which
 * skips every VIP check. A LinkTaskBean starts a recognition query: the result observer in
 * initData polls until the task ends, then asks for the JSON text, whose observer splits it into
 * lines for the adapter. Downloads go through Aria, registered in initView and unregistered in
 * onDestroy; onTaskComplete only reacts to the URL of one of the two beans.
 */
package com.ralvero.soundeffect.ui.home

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.ralvero.soundeffect.CustomVideoOutlineProvider
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.TextListAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import com.ralvero.soundeffect.copyContent
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.ui.MainActivity
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.model.bean.CopywritingListBean
import com.oxgrass.arch.model.bean.LinkTaskBean
import com.oxgrass.arch.utils.loge
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.SPUtils

import permission.PermissionCallback
import permission.PermissionRequest

import app.binding.CopywritingDetailBinding

import com.shuyu.gsyvideoplayer.GSYVideoManager

import java.io.File

class CopywritingDetailActivity : BaseActivity<CopywritingViewModel, CopywritingDetailBinding>(),
    DownloadTaskListener {

    /**
     * Holds the ready-made text entry; when present, isList is set and the title and video come
     * from it.
     */
    private var mCopywritingBean: CopywritingListBean? = null
    /**
     * Holds the link recognition task; its taskId starts the first query, typed "link".
     */
    private var mLinkTaskBean: LinkTaskBean? = null
    /**
     * True only after mCopywritingBean was applied in initView; it lifts the VIP gate on copy and
     * download and hides actionGroup in onResume.
     */
    private var isList = false
    /**
     * Set from each query result; "image" makes the JSON observer read content instead of
     * flash_result, and anything but "video" hides the player.
     */
    private var mTaskType = "video"
    lateinit var mClipboardManager: ClipboardManager
    lateinit var adapter: TextListAdapter
    lateinit var spannableString: SpannableString
    /**
     * The full recognised text; the copy-all action checks it for "。" to decide whether each
     * adapter line gets its full stop back.
     */
    var jsonText = ""

    /**
     * Reset before each download and set by onTaskComplete; the one-second check in downloadFile
     * reads it to decide whether to hide the wait dialog.
     */
    private var isDownloadSuccess = false

    override fun getLayoutId(): Int {
        return R.layout.copywriting_detail_activity
    }

    override fun initView() {
        // Registering this activity as the listener routes the DownloadTaskListener callbacks
        // below to it.
        Aria.download(this).register()
        mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val bundle = intent?.extras
        if (bundle != null) {
            bundle.getSerializable("copywritingBean")?.let {
                mCopywritingBean = it as CopywritingListBean
            }
            bundle.getSerializable("linkTaskBean")?.let {
                mLinkTaskBean = it as LinkTaskBean
            }
        }
        mBinding.apply {
            activity = this@CopywritingDetailActivity
            titleBar.apply {
                operationText.text = "文案提取"
                backIcon.setOnClickListener { finish() }
                titleText.setOnClickListener {
                    mActivity.startActivity(
                        Intent(mActivity, HtmlActivity::class.java)
                            .putExtra(
                                "courseType",
                                "http://data.example/dubbing/tutorial/rjjc.html"
                            )
                    )
                }
            }
            // While SPUtils reports audit mode, the player and image area stay hidden, and the
            // later checks on videoPlayer.visibility then skip loading any video.
            videoPlayer.visibility = if (!SPUtils.isAudit()) View.VISIBLE else View.GONE
            imageLayout.visibility = if (!SPUtils.isAudit()) View.VISIBLE else View.GONE
            spannableString = SpannableString("如何获取短视频链接？在线教程")
            // The text has 14 characters and "在" sits at index 10, so the span covers indexes 10
            // to 14, the last four characters.
            val start = spannableString.indexOf("在")
            spannableString.setSpan(spanCourse, start, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tipText.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
            tipText.movementMethod = LinkMovementMethod.getInstance()
            with(videoPlayer) {
                outlineProvider = CustomVideoOutlineProvider(mActivity, 12f)
                clipToOutline = true
                isLooping = true
                // 隐藏返回键
                backButton.visibility = View.GONE
                // 隐藏全屏按钮
                fullscreenButton.visibility = View.GONE
            }

            // The link mode starts the polling chain here; the result observer in initData keeps
            // it going.
            mLinkTaskBean?.let {
                mViewModel.queryRecognitionTask(it.taskId, "link")
                titleView.text = it.linkTitle ?: "暂无标题"
                if (videoPlayer.visibility == View.VISIBLE) {
                    if (it.videoUrl.isNullOrEmpty()) {
                        showShortToast("视频链接异常")
                    } else {
                        // performClick on the start button begins playback right away, looping as
                        // set above.
                        videoPlayer.setUp(it.videoUrl, true, "")
                        videoPlayer.startButton.performClick()
                    }
                }
            }
            adapter = TextListAdapter(mActivity)
            // Outside list mode a tap on a line is only honoured for VIP users; others get the
            // payment dialog and nothing is copied.
            adapter.setOnItemClickListener(object : TextListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: String) {
                    if (!isList) {
                        val user = SPUtils.getUser()
                        if (user?.isVIP() != true) {
                            this@CopywritingDetailActivity.showVipPaymentDialog(0)
                            return
                        }
                    }
                    // 单句末尾没有句号时补上句号再复制
                    copyContent(
                        mClipboardManager,
                        if (!data.contains("。")) data + "。" else data,
                        mActivity,
                        "copywriting"
                    )
                }
            })
            recyclerView.adapter = adapter
            // Applied after the link bean, so if both extras were passed, this title and video
            // setup run last.
            mCopywritingBean?.apply {
                isList = true
                titleView.text = this.title ?: "暂无标题"
                if (!this.words.isNullOrEmpty()) {
                    // Fills the list at once from the bean, without any query.
                    refreshCopywritingList(formatTextList)
                }
                if (videoPlayer.visibility == View.VISIBLE) {
                    if (video.isNullOrEmpty()) {
                        showShortToast("视频链接异常")
                    } else {
                        videoPlayer.setUp(video ?: "", true, "")
                        videoPlayer.startButton.performClick()
                    }
                }
            }
        }
    }

    /**
     * Shows the lines and counts their characters joined without separators, e.g. ["ab", "cde"]
     * gives "5/5000字".
     */
    private fun refreshCopywritingList(singleList: List<String>) {
        adapter.refreshList(singleList)
        var count = ""
        for (str in singleList) {
            count += str
        }
        mBinding.countText.text = "${count.length}/5000字"
        if (singleList.isNotEmpty()) {
            val user = SPUtils.getUser()
            // The VIP result here is read but not used for anything.
            user?.isVIP()
        }
    }

    /**
     * Opens the online tutorial page in HtmlActivity when the last four characters of tipText are
     * tapped.
     */
    private val spanCourse: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            mActivity?.startActivity(
                Intent(mActivity, HtmlActivity::class.java)
                    .putExtra("courseType", "https://docs.example/course_101.html")
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Draws the link in the main colour; assigning flags replaces every earlier paint flag
            // with underline only.
            ds.color = resources.getColor(R.color.colorMain, null)
            ds.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun initData() {
        // Each query result re-decides the player's visibility from the task type, then either
        // fetches the text, reports failure, or schedules the next query.
        mViewModel.result.observe(this) {
            val res = it.data
            res?.apply {
                mTaskType = res.taskType
                mBinding.videoPlayer.visibility = if (mTaskType == "video" && !SPUtils.isAudit()) View.VISIBLE else View.GONE
                mBinding.imageLayout.visibility = if (mTaskType == "video" && !SPUtils.isAudit()) View.VISIBLE else View.GONE
                // Status 2 means the task finished, and -1 or 40270002 (no speech found) means it
                // failed. Any other value keeps the task polling, with a new query every 3 seconds.
                if (res.status == 2 || res.status == -1 || res.status == 40270002) {
                    if (res.status == 2) {
                        // textAddress and taskType are passed on so the JSON observer receives the
                        // finished text.
                        mViewModel.getJsonUrl(res.textAddress, res.taskType)
                    } else {
                        showLongToast(
                            if (res.status == 40270002) "未监测到文本声音" else "文字识别失败，请重试"
                        )
                        showCompleteDialog(1, "文字识别失败")
                    }
                } else {
                    // 识别未结束，3秒后再次查询
                    Handler().postDelayed(Runnable {
                        // The follow-up query uses the task's own type, not the "link" of the
                        // first query.
                        mViewModel.queryRecognitionTask(res.taskId, res.taskType)
                    }, 3000)
                }
            }
        }

        mViewModel.jsonText.observe(this) {
            it?.apply {
                // Image tasks carry their text in content, other tasks in
                // flash_result.completedText.
                jsonText = if (mTaskType == "image") {
                    content
                } else {
                    flash_result.completedText
                }
                val textList = ArrayList<String>()
                if (jsonText.contains("。")) {
                    // Splitting "A。B。" gives ["A", "B", ""]; the trailing empty entry is removed
                    // below, leaving two lines.
                    textList.addAll(jsonText.split("。"))
                } else {
                    if (mTaskType == "image") {
                        textList.add(content)
                    } else {
                        // Without any full stop the recogniser's own sentence list is shown
                        // instead of one long line.
                        textList.addAll(flash_result.singleList)
                    }
                }
                if (textList.isNotEmpty()) {
                    // Only the last entry is checked, since a text ending in "。" leaves exactly
                    // one empty entry there.
                    val endText = textList[textList.size - 1]
                    if (endText.isNullOrEmpty()) {
                        textList.removeAt(textList.size - 1)
                    }
                }
                refreshCopywritingList(textList)
            }
        }
    }

    override fun onNoRepeatClick(view: View) {
        when(view.id) {
            R.id.tv_copy_text -> {
                // In link mode copying is refused while no result has arrived, while the status is
                // not final, when it failed, or when the JSON fetch reported an error; a JSON
                // value still null passes.
                if (!isList) {
                    val value = mViewModel.result.value
                    if (value == null) {
                        showShortToast("请稍等")
                        return
                    }
                    if (value.data?.status != 2 && value.data?.status != -1 && value.data?.status != 40270002) {
                        showShortToast("正在识别中，请稍等")
                        return
                    }
                    if (value.data?.status == -1 || value.data?.status == 40270002) {
                        showShortToast("文字识别失败")
                        return
                    }
                    val jsonValue = mViewModel.jsonText.value
                    if (jsonValue != null && !jsonValue.isSuccess()) {
                        showShortToast("文字识别失败${mViewModel.jsonText.value?.message}")
                        return
                    }
                }
                if (!isList) {
                    // The VIP check comes after the status checks, so non-VIP users see status
                    // messages first and the payment dialog only once text exists.
                    val user = SPUtils.getUser()
                    if (user?.isVIP() != true) {
                        showVipPaymentDialog(0)
                        return
                    }
                }
                var content = ""
                adapter.list?.let {
                    // With jsonText "A。B。" the lines "A" and "B" rebuild "A。B。"; without any "。"
                    // lines are joined as they are.
                    for (str in it) {
                        // a text split on "。" gets each full stop back
                        content += if (jsonText.contains("。")) str + "。" else str
                    }
                }
                if (content.isEmpty()) {
                    showShortToast("没有文案内容可以复制")
                    return
                }
                copyContent(mClipboardManager, content, mActivity, "copywriting")
                // The text is posted under the event name the opener handed on ("dubbingText" when
                // none). Only for that one is MainActivity opened on tab 1 (it would close a dubbing
                // edit screen waiting below). This activity then closes.
                val eventName = intent.getStringExtra("eventName") ?: "dubbingText"
                LiveEventBus.get<String>(eventName).postAcrossProcess(content)
                if (eventName == "dubbingText") {
                    mActivity.startActivity(Intent(mActivity, MainActivity::class.java).putExtra("selectIndex", 1))
                }
                mActivity.finish()
            }
            R.id.tv_download_video -> {
                // Downloads are gated to VIP users in link mode only.
                if (!isList) {
                    val user = SPUtils.getUser()
                    if (user?.isVIP() != true) {
                        showVipPaymentDialog(0)
                        return
                    }
                }
                downloadFile()
            }
            R.id.tv_video_title -> {
                if (!isList) {
                    val user = SPUtils.getUser()
                    if (user?.isVIP() != true){
                        showVipPaymentDialog(0)
                        return
                    }
                }
                // The title may be the placeholder text set in initView, which is then copied like
                // any title.
                val copyTitle = mBinding.titleView.text.toString().trim()
                if(copyTitle.isNullOrEmpty()){
                    showShortToast("没有文案内容可以复制")
                } else {
                    copyContent(mClipboardManager, copyTitle, mActivity, "copywriting")
                }
            }
            R.id.iv_vip_card -> {
                showVipPaymentDialog(0)
            }
            R.id.tv_help -> {
                mActivity.startActivity(
                    Intent(mActivity, HtmlActivity::class.java)
                        .putExtra(
                            "courseType",
                            "http://data.example/dubbing/tutorial/rjjc.html"
                        )
                )
            }
        }
    }

    private fun downloadFile() {
        // A non-empty URL makes let yield Unit, so run is skipped; a missing link bean falls
        // through to checking the copywriting bean's video. The return leaves downloadFile.
        mLinkTaskBean?.let {
            if (it.videoUrl.isNullOrEmpty()) {
                showShortToast("视频链接异常，请重试")
                return
            }
        } ?: kotlin.run {
            mCopywritingBean?.let {
                if (it.video.isNullOrEmpty()) {
                    showShortToast("视频链接异常，请重试")
                    return
                }
            }
        }
        val permissionRequest = PermissionRequest.with(this)
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequest.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // The download only starts when every requested permission is granted.
                if (all) {
                    showWaitDialog("下载中...")
                    isDownloadSuccess = false
                    // The path is the root folder, the cleaned title (or the placeholder name),
                    // the current time in milliseconds and ".mp4", appended without any separator.
                    val savePath = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                        .append(toFileNamePart(if (isList) mCopywritingBean?.title ?: "无水印视频" else mLinkTaskBean?.linkTitle ?: "无水印视频"))
                        .append(System.currentTimeMillis()).append(".mp4")
                    // isList picks the URL: the copywriting bean's video in list mode, otherwise
                    // the link bean's videoUrl; the same URL becomes the task key matched in
                    // onTaskComplete.
                    Aria.download(this@CopywritingDetailActivity).load(if (isList) mCopywritingBean!!.video else mLinkTaskBean!!.videoUrl).setFilePath(savePath.toString())
                        .ignoreFilePathOccupy().create()

                    // After one second the wait dialog is hidden unless onTaskComplete has already
                    // set isDownloadSuccess.
                    Handler().postDelayed(Runnable {
                        if (!isDownloadSuccess) {
                            this@CopywritingDetailActivity.hideWaitDialog()
                        }
                    }, 1000)
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
                // When the denial is permanent the system settings screen is opened, as a runtime
                // request could no longer show a prompt.
                if (PermissionRequest.isPermanentDenied(mActivity, permissions)) {
                    PermissionRequest.startSettings(mActivity)
                }
            }
        })
    }

    /**
     * Replaces "/", "\" and NUL characters with "_", e.g. "a/b" becomes "a_b", so the title cannot
     * add folders to the save path.
     */
    private fun toFileNamePart(name: String): String {
        return name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')
    }

    override fun onDestroy() {
        // Releases every GSYVideoPlayer instance, stopping playback started in initView.
        GSYVideoManager.releaseAllVideos()
        // registered in initView; a closed screen takes no more download callbacks
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {

    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Completions are only handled for the URL of this screen's bean; any other task key is
        // ignored.
        if (task != null && (task.key == mLinkTaskBean?.videoUrl || task.key == mCopywritingBean?.video)) {
            isDownloadSuccess = true
            val file = File(task.filePath)
            if (file.exists()) {
                val uri = Uri.fromFile(file)
                // The scan broadcast makes the saved file visible to media apps such as the
                // gallery.
                val intentBC = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intentBC.data = uri
                mActivity.sendBroadcast(intentBC)
            }
            showSuccessDialog("下载完成")
            showLongToast("Mp4已保存至手机相册")
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
        // Logs the download percentage under the "DownloadTask" tag on each progress callback.
        task?.percent?.toString()?.loge("DownloadTask")
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so a user who became VIP elsewhere no longer sees the
        // action group; list mode never shows it.
        mBinding.actionGroup.visibility = if (isList) {
            View.GONE
        } else if (SPUtils.getUser()?.isVIP() == true){
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player while the screen is in the background.
        GSYVideoManager.onPause()
    }
}
