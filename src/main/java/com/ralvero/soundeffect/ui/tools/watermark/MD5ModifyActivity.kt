/*
 * Lets the user pick a video, shows its digest, and on request writes a changed copy whose digest
 * differs. onVideoChosen stores the chosen Uri in videoUri and hashes its stream off the main
 * thread. modifyMd5 checks that Uri, VIP status and storage permissions before saveCopy sends the
 * same Uri through md5Of again, this time with a file as the output. Both the old and the new
 * value come from md5Of. GSYVideoManager is paused and released along with the activity lifecycle.
 */
package com.ralvero.soundeffect.ui.tools.watermark

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.utils.MyFileUtils
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import databinding.Md5ModifyActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionCallback
import permission.PermissionRequest
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * MD5 change: a chosen local video is copied to the gallery folder with a few bytes added at its
 * end (after the last box, where players read nothing), so the copy's MD5 differs; the old and the
 * new MD5 are shown. Saving is for VIP users.
 *
 * Views (binding names): chooseVideoButton = 选择视频, modifyButton = 修改MD5, videoView = gsy_video,
 * oldMd5Text = tv_old_md5, newMd5Text = tv_new_md5.
 */
class MD5ModifyActivity : BaseActivity<BaseViewModel, Md5ModifyActivityBinding>() {

    /**
     * Set by each successful pick and cleared again when hashing the chosen stream fails, so
     * modifyMd5 then asks for a new pick instead of copying it.
     */
    private var videoUri: Uri? = null

    /**
     * GetContent yields null when the picker is dismissed, which leaves the current choice
     * untouched.
     */
    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onVideoChosen(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.md5_modify_activity
    }

    override fun initView() {
        mBinding.apply {
            setClickListener(this@MD5ModifyActivity)
            includedBinding.tvTitle.text = "MD5修改"
            includedBinding.ivBack.setOnClickListener { finish() }
            with(videoView) {
                backButton.visibility = View.GONE
                fullscreenButton.visibility = View.GONE
            }
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
        when (v) {
            mBinding.chooseVideoButton -> pickVideo.launch("video/*")
            mBinding.modifyButton -> modifyMd5()
            else -> {}
        }
    }

    private fun onVideoChosen(uri: Uri) {
        videoUri = uri
        // Clears the result of an earlier save so an old new-digest value is not shown beside this
        // video's digest.
        mBinding.newMd5Text.text = ""
        mBinding.videoView.setUp(uri.toString(), false, "")
        lifecycleScope.launch {
            // Hashing reads the whole file, so it runs on the IO dispatcher, and the result comes
            // back to the main thread for the views.
            val md5 = withContext(Dispatchers.IO) {
                // A thrown exception and a null stream from openInputStream both end as null here.
                // With no output passed, md5Of only hashes.
                runCatching { contentResolver.openInputStream(uri)?.use { md5Of(it, null) } }.getOrNull()
            }
            if (md5 == null) {
                videoUri = null
                showShortToast("视频读取失败，请重新选择")
            }
            // On failure the old-digest text is emptied rather than left showing the previous
            // video's value.
            mBinding.oldMd5Text.text = md5 ?: ""
        }
    }

    private fun modifyMd5() {
        val uri = videoUri
        // Guards against a tap before any successful pick.
        if (uri == null) {
            showShortToast("请先选择视频")
            return
        }
        // A null user counts as non-VIP, because the check compares against true.
        if (SPUtils.getUser()?.isVIP() != true) {
            showVipPaymentDialog(0)
            return
        }
        val permissionRequest = PermissionRequest.with(this)
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequest.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // When only some of the permissions are granted, nothing happens and no message is
                // shown.
                if (all) saveCopy(uri)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                showShortToast("权限授权失败，无法保存视频")
                if (PermissionRequest.isPermanentDenied(mActivity, permissions)) {
                    PermissionRequest.startSettings(mActivity)
                }
            }
        })
    }

    private fun saveCopy(uri: Uri) {
        // getRootFolder may return null, and in that case nothing is written.
        val folder = MyFileUtils.getRootFolder()
        if (folder == null) {
            showShortToast("存储不可用，无法保存视频")
            return
        }
        showWaitDialog("修改中...")
        // The millisecond timestamp in the name keeps repeated saves from overwriting one another,
        // as in MD5_<millis>.mp4.
        val file = File(folder, "MD5_" + System.currentTimeMillis() + ".mp4")
        lifecycleScope.launch {
            val md5 = withContext(Dispatchers.IO) {
                // Any failure deletes the partly written file so no broken copy stays in the
                // folder. The null result then takes the error branch below.
                runCatching {
                    // The !! turns a null stream into an exception, which runCatching catches like
                    // any other I/O failure.
                    contentResolver.openInputStream(uri)!!.use { input ->
                        file.outputStream().use { output -> md5Of(input, output) }
                    }
                }.onFailure { file.delete() }.getOrNull()
            }
            if (md5 == null) {
                hideWaitDialog()
                showShortToast("修改失败，请重试")
                return@launch
            }
            mBinding.newMd5Text.text = md5
            // the media scanner broadcast makes the saved file show up in the gallery
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(file)))
            showSuccessDialog("修改完成")
            showLongToast("新视频已保存至手机相册")
        }
    }

    /**
     * The MD5 (lower-case hex) of what input holds; with an output, the bytes are copied there and
     * eight more (the time now, so each copy differs) are added at the end and counted.
     */
    private fun md5Of(input: InputStream, output: OutputStream?): String {
        val digest = MessageDigest.getInstance("MD5")
        // Works in 64 KiB chunks, so memory use stays flat whatever the file size.
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            // read returns -1 at end of stream. A read of 0 bytes just loops again.
            if (n < 0) break
            digest.update(buffer, 0, n)
            // The same n bytes are hashed and written, so the digest matches the written file byte
            // for byte.
            output?.write(buffer, 0, n)
        }
        if (output != null) {
            // Eight big-endian bytes of System.nanoTime. For example, a value of 1 gives 00 00 00
            // 00 00 00 00 01. They are appended after the copy, so they change the digest of the
            // whole file.
            val tail = ByteBuffer.allocate(8).putLong(System.nanoTime()).array()
            // Counted in the digest too, so the returned value is the digest of the file as
            // written.
            digest.update(tail)
            output.write(tail)
        }
        // Each byte becomes two lower-case hex digits, so 16 bytes give 32 characters. Formatting
        // a Byte of -1 gives ff, not a sign-extended value.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback when the screen leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        // Releases every player before the activity is torn down.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }
}
