/*
 * Parses a pasted profile link into a list of videos and downloads the chosen ones as one batch.
 * parseLink extracts the link and calls MoreVideosViewModel; initData observes videosResult and
 * fills the adapter. downloadSelected checks the selection, VIP status, that no batch is running,
 * and permissions, then creates one Aria task per video and records each address in downloading.
 * This activity is Aria's listener: the completion and failure callbacks remove addresses from
 * that set, and the last removal reports the batch outcome. onResume offers a link found on the
 * clipboard.
 */
package com.ralvero.soundeffect.ui.tools.watermark

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.MoreVideosAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import databinding.MoreVideosActivityBinding
import permission.PermissionCallback
import permission.PermissionRequest
import java.io.File

/**
 * Batch download: a pasted profile link lists its videos; the rows tapped are chosen, and the
 * title's "下载" saves them (one or several) to the gallery folder, for VIP users.
 *
 * Views (binding names): linkEdit = et_material_link, parseButton = 批量解析, clearButton = 清空,
 * moreVideoList = rv_more_video, titleBar.operationText = 下载.
 */
class MoreVideosActivity : BaseActivity<MoreVideosViewModel, MoreVideosActivityBinding>(),
    DownloadTaskListener {

    /**
     * Assigned in initView and read in onResume. Reading it before initView would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mClipboardManager: ClipboardManager
    lateinit var adapter: MoreVideosAdapter
    /** the addresses still downloading, and how many of this batch failed */
    private val downloading = HashSet<String>()
    private var failedCount = 0
    /**
     * The last clipboard link put in the paste dialog. It starts empty, so the first link found is
     * offered whenever the box is blank.
     */
    private var offeredLink = ""

    override fun getLayoutId(): Int {
        return R.layout.more_videos_activity
    }

    override fun initView() {
        // Registers this activity so Aria delivers the DownloadTaskListener callbacks below. It is
        // unregistered in onDestroy.
        Aria.download(this).register()
        mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        adapter = MoreVideosAdapter(this)
        adapter.setOnSelectChangeListener(object : MoreVideosAdapter.OnSelectChangeListener {
            override fun onSelectChange(count: Int) {
                // Shows the selected count on the title action, so three rows give 下载(3), and zero
                // gives plain 下载.
                mBinding.titleBar.operationText.text = if (count > 0) "下载($count)" else "下载"
            }
        })
        mBinding.apply {
            setClickListener(this@MoreVideosActivity)
            titleBar.tvTitle.text = "批量下视频"
            titleBar.ivBack.setOnClickListener { finish() }
            titleBar.operationText.text = "下载"
            titleBar.operationText.setOnClickListener { downloadSelected() }
            moreVideoList.adapter = adapter
        }
    }

    override fun initData() {
        // Every result closes the wait dialog that parseLink opened, on success and on failure.
        mViewModel.videosResult.observe(this) {
            hideWaitDialog()
            if (!it.isSuccess) {
                // An empty server message falls back to a generic one.
                showShortToast(it.errMessage.ifEmpty { "主页解析失败，请重试" })
                return@observe
            }
            // The adapter gets the data even when it is null or empty. The check that follows only
            // adds a toast.
            adapter.showVideos(it.data)
            if (it.data.isNullOrEmpty()) {
                showShortToast("该主页暂无视频")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A link on the clipboard is offered once, while the box is empty.
        val link = clipboardLink(mClipboardManager, this) ?: return
        if (link != offeredLink && mBinding.linkEdit.text.isNullOrBlank()) {
            // Remembered before the dialog shows, so even a declined link is not offered again on
            // the next resume.
            offeredLink = link
            // On confirmation the dialog's text fills the box and parsing starts at once.
            showLinkPasteDialog(this, link) {
                mBinding.linkEdit.setText(it)
                parseLink()
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v) {
            mBinding.parseButton -> parseLink()
            mBinding.clearButton -> {
                mBinding.linkEdit.setText("")
                adapter.showVideos(null)
            }
            else -> {}
        }
    }

    private fun parseLink() {
        val text = mBinding.linkEdit.text.toString().trim()
        if (text.isEmpty()) {
            showShortToast("请粘贴主页分享链接")
            return
        }
        // findLink pulls the link out of the share text, and a null result is reported as a bad
        // format.
        val link = findLink(text)
        if (link == null) {
            showShortToast("链接格式不正确，请检查")
            return
        }
        showWaitDialog("解析中...")
        mViewModel.getProfileVideos(link)
    }

    private fun downloadSelected() {
        // Rows with an empty address are dropped, so selecting only such rows counts as selecting
        // nothing.
        val videos = adapter.selectedVideos().filter { it.url.isNotEmpty() }
        if (videos.isEmpty()) {
            showShortToast("请选择要下载的视频")
            return
        }
        if (SPUtils.getUser()?.isVIP() != true) {
            showVipPaymentDialog(0)
            return
        }
        // Only one batch runs at a time. A non-empty set means an earlier batch still has tasks
        // that have not ended.
        if (downloading.isNotEmpty()) {
            showShortToast("正在下载中，请稍等")
            return
        }
        val permissionRequest = PermissionRequest.with(this)
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequest.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (!all) return
                val folder = MyFileUtils.getRootFolder()
                if (folder == null) {
                    showShortToast("存储不可用，无法下载")
                    return
                }
                showWaitDialog("下载中...")
                // Reset for each batch, because onDownloadEnded reads it once the set is empty.
                failedCount = 0
                // One timestamp for the batch plus the index keeps names distinct even when titles
                // match. For example, title 猫 at index 2 becomes 猫<millis>_2.mp4 in the folder.
                val time = System.currentTimeMillis()
                videos.forEachIndexed { index, video ->
                    downloading.add(video.url)
                    // Slashes in the title would act as path separators, so both kinds are
                    // replaced with underscores.
                    val title = video.title.ifEmpty { "视频" }.replace('/', '_').replace('\\', '_')
                    Aria.download(this@MoreVideosActivity).load(video.url)
                        .setFilePath("$folder$title${time}_$index.mp4")
                        .ignoreFilePathOccupy().create()
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
                if (PermissionRequest.isPermanentDenied(mActivity, permissions)) {
                    PermissionRequest.startSettings(mActivity)
                }
            }
        })
    }

    /** When the batch's last download ends, tells how it went. */
    private fun onDownloadEnded(task: DownloadTask) {
        // Returns early for an unknown task or while others remain. With three tasks, only the
        // third one to end reports. Two selected videos with the same address share one entry, so
        // the second end is ignored.
        if (!downloading.remove(task.key) || downloading.isNotEmpty()) return
        if (failedCount == 0) {
            showSuccessDialog("下载完成")
            showLongToast("视频已保存至手机相册")
        } else {
            hideWaitDialog()
            showShortToast("${failedCount}个视频下载失败，请重试")
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Ignores tasks whose key is not in the set, such as those from other screens.
        if (task == null || task.key !in downloading) return
        val file = File(task.filePath)
        // The media scanner is told about the file only when it exists.
        if (file.exists()) {
            // the media scanner broadcast makes the saved file show up in the gallery
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(file)))
        }
        onDownloadEnded(task)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (task == null || task.key !in downloading) return
        // Counted before onDownloadEnded so the final message includes this failure.
        failedCount++
        onDownloadEnded(task)
    }

    override fun onDestroy() {
        // Stops Aria callbacks to this activity once it is destroyed.
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing here.
     */
    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onWait(task: DownloadTask?) {
    }
}
