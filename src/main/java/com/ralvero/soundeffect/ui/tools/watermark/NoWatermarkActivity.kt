/*
 * Parses one pasted share link into a playable video, then lets the user save it or copy its
 * address. parseLink sends the link to NoWatermarkViewModel. initData observes linkResult, keeps
 * the bean in mLinkTaskBean and starts looping playback. The save and copy buttons both pass
 * checkResult first. Saving requests storage permissions and creates an Aria task, and the
 * callbacks match that task by comparing its key with the current bean's video address. A
 * clipboard link is offered in onResume and can also be pasted with a button.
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
import com.oxgrass.arch.model.bean.LinkTaskBean
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.copyContent
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import databinding.NoWatermarkActivityBinding
import permission.PermissionCallback
import permission.PermissionRequest
import java.io.File

/**
 * One-tap watermark removal: a pasted share link is parsed into its video, which plays here and
 * can be saved to the gallery folder or have its address copied (both for VIP users, as on the
 * copywriting screen).
 *
 * Views (binding names): editInput = et_material_link, pasteButton = 粘贴链接, parseButton = 一键去水印,
 * helpButton = 使用帮助, videoLayout = cl_video, videoTitleText = tv_video_title, videoView = video_player,
 * saveVideoButton = 保存视频, copyButton = 复制文案.
 */
class NoWatermarkActivity : BaseActivity<NoWatermarkViewModel, NoWatermarkActivityBinding>(),
    DownloadTaskListener {

    lateinit var mClipboardManager: ClipboardManager
    /**
     * Replaced on every successful parse. The download callbacks compare task keys with its
     * videoUrl, so after a newer parse the earlier task's result is ignored.
     */
    private var mLinkTaskBean: LinkTaskBean? = null
    /** the clipboard link last offered, so it is offered once */
    private var offeredLink = ""

    override fun getLayoutId(): Int {
        return R.layout.no_watermark_activity
    }

    override fun initView() {
        // Registers this activity as Aria's listener. It is unregistered in onDestroy.
        Aria.download(this).register()
        mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        mBinding.apply {
            setClickListener(this@NoWatermarkActivity)
            titleBinding.tvTitle.text = "一键去水印"
            titleBinding.ivBack.setOnClickListener { finish() }
            with(videoView) {
                isLooping = true
                backButton.visibility = View.GONE
                fullscreenButton.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        mViewModel.linkResult.observe(this) {
            hideWaitDialog()
            val bean = it.data
            // A success with no data is handled like a failure.
            if (!it.isSuccess || bean == null) {
                showShortToast(it.errMessage.ifEmpty { "链接解析失败，请重试" })
                return@observe
            }
            mLinkTaskBean = bean
            mBinding.videoLayout.visibility = View.VISIBLE
            // A missing title shows a placeholder.
            mBinding.videoTitleText.text = bean.linkTitle ?: "暂无标题"
            // The layout is shown and the bean kept even without a video address. checkResult then
            // refuses both save and copy.
            if (bean.videoUrl.isNullOrEmpty()) {
                showShortToast("视频链接异常")
            } else {
                mBinding.videoView.setUp(bean.videoUrl, true, "")
                // Simulates a tap on the start button so playback begins right away.
                mBinding.videoView.startButton.performClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A link on the clipboard is offered once, while the box is empty.
        val link = clipboardLink(mClipboardManager, this) ?: return
        if (link != offeredLink && mBinding.editInput.text.isNullOrBlank()) {
            // Remembered before the dialog shows, so even a declined link is not offered again on
            // the next resume.
            offeredLink = link
            showLinkPasteDialog(this, link) {
                mBinding.editInput.setText(it)
                parseLink()
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
        mBinding.apply {
            when (v) {
                pasteButton -> {
                    // Unlike onResume, this fills the box without asking and does not start
                    // parsing.
                    val link = clipboardLink(mClipboardManager, mActivity)
                    if (link == null) {
                        showShortToast("剪贴板中没有链接")
                    } else {
                        editInput.setText(link)
                    }
                }
                parseButton -> parseLink()
                // Opens the tutorial page in HtmlActivity, passing its address under the
                // courseType extra.
                helpButton -> mActivity.startActivity(
                    Intent(mActivity, HtmlActivity::class.java)
                        .putExtra("courseType", "http://data.toolmaker.example/dubbing/tutorial/rjjc.html")
                )
                saveVideoButton -> {
                    if (!checkResult()) return
                    // The !! calls hold because checkResult has just confirmed a non-empty
                    // videoUrl.
                    downloadFile(mLinkTaskBean!!.videoUrl!!)
                }
                // Copying the address also requires VIP, through checkResult.
                copyButton -> {
                    if (!checkResult()) return
                    copyContent(mClipboardManager, mLinkTaskBean?.videoUrl, mActivity, "videoLink")
                    showShortToast("视频链接已复制")
                }
                else -> {}
            }
        }
    }

    private fun parseLink() {
        val text = mBinding.editInput.text.toString().trim()
        if (text.isEmpty()) {
            showShortToast("请粘贴视频分享链接")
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
        mViewModel.parseVideoLink(link)
    }

    /** A parsed video to save or copy, for a VIP user. */
    private fun checkResult(): Boolean {
        // isNullOrEmpty covers both cases: nothing parsed yet, and a parse that returned no
        // address.
        if (mLinkTaskBean?.videoUrl.isNullOrEmpty()) {
            showShortToast("请先解析视频链接")
            return false
        }
        // A null user counts as non-VIP, because the check compares against true.
        if (SPUtils.getUser()?.isVIP() != true) {
            showVipPaymentDialog(0)
            return false
        }
        return true
    }

    private fun downloadFile(url: String) {
        val permissionRequest = PermissionRequest.with(this)
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequest.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // A partial grant does nothing.
                if (!all) return
                val folder = MyFileUtils.getRootFolder()
                if (folder == null) {
                    showShortToast("存储不可用，无法下载")
                    return
                }
                showWaitDialog("下载中...")
                // A null title falls back to a default name. Slashes are replaced so the title
                // cannot act as a path separator.
                val title = (mLinkTaskBean?.linkTitle ?: "无水印视频").replace('/', '_').replace('\\', '_')
                // The callbacks recognise this task by comparing task.key with this url.
                Aria.download(this@NoWatermarkActivity).load(url)
                    .setFilePath(folder + title + System.currentTimeMillis() + ".mp4")
                    .ignoreFilePathOccupy().create()
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
                if (PermissionRequest.isPermanentDenied(mActivity, permissions)) {
                    PermissionRequest.startSettings(mActivity)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback when the screen leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        Aria.download(this).unRegister()
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Ignores tasks whose key is not the current video's address, such as one started before a
        // newer parse.
        if (task == null || task.key != mLinkTaskBean?.videoUrl) return
        val file = File(task.filePath)
        if (file.exists()) {
            // the media scanner broadcast makes the saved file show up in the gallery
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(file)))
        }
        showSuccessDialog("下载完成")
        showLongToast("视频已保存至手机相册")
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (task == null || task.key != mLinkTaskBean?.videoUrl) return
        // Closes the wait dialog that downloadFile opened.
        hideWaitDialog()
        showShortToast("下载失败，请重试")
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
