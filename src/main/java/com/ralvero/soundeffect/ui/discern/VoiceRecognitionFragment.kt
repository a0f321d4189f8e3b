/*
 * Handles one recognition page from input to text. The paste and choose-file buttons fill
 * etVideoUrl, and startRecognition turns its content into a link parse, a task on a pasted
 * address, or an upload of the picked file. Answers come back through the view model's LiveData:
 * linkResult hands a parsed video link on, result either polls again or fetches the text document,
 * and jsonText fills the text box. isRunning spans the whole chain, so a second start cannot
 * overlap a running one.
 */
package com.ralvero.soundeffect.ui.discern

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.base.BaseVmDbFragment
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.copyContent
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.showWaitDialog
import com.ralvero.soundeffect.ui.home.CopywritingDetailActivity
import com.ralvero.soundeffect.ui.tools.watermark.clipboardLink
import com.ralvero.soundeffect.ui.tools.watermark.findLink
import databinding.VoiceRecognitionFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One page of VoiceRecognitionActivity: type 0 reads a video (a pasted share link opens
 * CopywritingDetailActivity), 2 a recording or audio file, 3 an image. A chosen file or a pasted
 * address becomes a recognition task, queried every 3 seconds until it is done; its text shows in
 * the text box, and copying it posts it under eventName and closes the screen.
 *
 * Views (binding names): etVideoUrl = et_video_url, etText = et_text, tvTextNum =
 * tv_text_num; videoTab / audioTab / pictureTab = the 视频 / 录音 / 图片 switch,
 * pasteButton = 粘贴, chooseFileButton = 选择文件, startButton = 开始识别, copyButton = 复制文字.
 */
class VoiceRecognitionFragment : BaseVmDbFragment<VoiceRecognitionViewModel, VoiceRecognitionFragmentBinding>() {

    companion object {
        /**
         * type is meant to be 0, 2 or 3. Any other value behaves as video, but then no tab is
         * highlighted.
         */
        fun newInstance(type: Int, eventName: String) = VoiceRecognitionFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("eventName", eventName)
            }
        }

        /** the backend's task type of a screen type */
        fun taskTypeOf(type: Int) = when (type) {
            2 -> "audio"
            3 -> "image"
            else -> "video"
        }
    }

    private var mType = 0
    private var mEventName = "dubbingText"
    /**
     * Set once from mType. It is both the task type sent to the server and what decides how the
     * finished text is read.
     */
    private var mTaskType = "video"
    /**
     * Together with mFileName, describes the last picked file. The upload path is taken only while
     * etVideoUrl still shows exactly mFileName, so typing over the name or pasting a link switches
     * to address mode.
     */
    private var mFileUri: Uri? = null
    private var mFileName = ""
    /**
     * Cleared on every final answer but not between polls, so the start button stays blocked for
     * the whole task.
     */
    private var isRunning = false
    lateinit var mClipboardManager: ClipboardManager

    /**
     * Registered as a property initializer, before the fragment starts, as the Activity Result API
     * requires. A cancelled pick returns null and changes nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        mFileUri = uri
        mFileName = fileName(uri)
        mBinding.etVideoUrl.setText(mFileName)
    }

    override fun getLayoutId(): Int {
        return R.layout.voice_recognition_fragment
    }

    override fun initView() {
        mType = arguments?.getInt("type", 0) ?: 0
        mEventName = arguments?.getString("eventName") ?: "dubbingText"
        mTaskType = taskTypeOf(mType)
        mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        mBinding.apply {
            setClickListener(this@VoiceRecognitionFragment)
            etVideoUrl.hint = when (mType) {
                2 -> "请选择录音或音频文件，或粘贴音频地址"
                3 -> "请选择图片，或粘贴图片地址"
                else -> "请粘贴视频分享链接，或选择视频文件"
            }
            // the switch shows this page's type in the main colour
            for ((view, type) in listOf(videoTab to 0, audioTab to 2, pictureTab to 3)) {
                view.setTextColor(resources.getColor(if (type == mType) R.color.colorMain else R.color.textMain, null))
            }
        }
    }

    override fun initData() {
        mViewModel.linkResult.observe(viewLifecycleOwner) {
            hideWaitDialog()
            isRunning = false
            val bean = it.data
            // A failed call and a success without data both end here; an empty message falls back
            // to the generic toast.
            if (!it.isSuccess || bean == null) {
                showShortToast(it.errMessage.ifEmpty { "链接解析失败，请重试" })
                return@observe
            }
            // the detail screen queries the link's task and answers under the same event name
            val bundle = Bundle()
            bundle.putSerializable("linkTaskBean", bean)
            bundle.putString("eventName", mEventName)
            jumpToActivity(CopywritingDetailActivity::class.java, true, true, bundle)
        }
        // Fed by both createRecognitionTask overloads and by queryRecognitionTask, so the first
        // answer and every poll share this switch, and a failure at any of them ends the run.
        mViewModel.result.observe(viewLifecycleOwner) {
            val res = it.data
            if (!it.isSuccess || res == null) {
                isRunning = false
                hideWaitDialog()
                showShortToast(it.errMessage.ifEmpty { "文字识别失败，请重试" })
                return@observe
            }
            when (res.status) {
                // Status 2 is the finished case: the wait dialog and isRunning stay as they are
                // until jsonText answers.
                2 -> mViewModel.getJsonUrl(res.textAddress)
                -1 -> {
                    isRunning = false
                    showShortToast("文字识别失败，请重试")
                    showCompleteDialog(1, "文字识别失败")
                }
                else -> viewLifecycleOwner.lifecycleScope.launch {
                    // 识别未结束，3秒后再次查询
                    delay(3000)
                    // Queries with the taskId and taskType the server returned rather than
                    // mTaskType. The coroutine runs in the view's lifecycle scope, so destroying
                    // the view cancels a pending poll.
                    mViewModel.queryRecognitionTask(res.taskId, res.taskType)
                }
            }
        }
        mViewModel.jsonText.observe(viewLifecycleOwner) {
            isRunning = false
            hideWaitDialog()
            if (!it.isSuccess()) {
                showShortToast("文字识别失败${it.message}")
                return@observe
            }
            // image tasks carry their text in content, the others in flash_result
            val text = if (mTaskType == "image") it.content else it.flash_result.completedText
            mBinding.etText.setText(text)
            // Example: a 120-character result shows 120/5000字.
            mBinding.tvTextNum.text = "${text.length}/5000字"
            if (text.isEmpty()) {
                showShortToast("未识别到文字")
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
        mBinding.apply {
            when (v) {
                // The tabs only ask the host activity to switch pages. Under another host the as?
                // cast gives null and the tap does nothing.
                videoTab -> (mActivity as? VoiceRecognitionActivity)?.selectType(0)
                audioTab -> (mActivity as? VoiceRecognitionActivity)?.selectType(2)
                pictureTab -> (mActivity as? VoiceRecognitionActivity)?.selectType(3)
                pasteButton -> {
                    // Only the first web address in the clipboard's first item is kept, so a whole
                    // share text yields just its link.
                    val link = clipboardLink(mClipboardManager, mActivity)
                    if (link == null) {
                        showShortToast("剪贴板中没有链接")
                    } else {
                        mFileUri = null
                        etVideoUrl.setText(link)
                    }
                }
                chooseFileButton -> pickFile.launch(
                    when (mType) {
                        2 -> "audio/*"
                        3 -> "image/*"
                        else -> "video/*"
                    }
                )
                startButton -> startRecognition()
                copyButton -> copyText()
                else -> {}
            }
        }
    }

    /**
     * Checks run in order: a running task blocks; a picked file whose name is still in the box is
     * uploaded; an empty box asks for input; otherwise the box must hold a web address. A video
     * page parses that address first, and other pages send it as a task. Example: on page 2, a
     * share text with words around an address creates an "audio" task on just the address.
     */
    private fun startRecognition() {
        if (isRunning) {
            showShortToast("正在识别中，请稍等")
            return
        }
        val input = mBinding.etVideoUrl.text.toString().trim()
        val uri = mFileUri
        if (uri != null && input == mFileName) {
            isRunning = true
            showWaitDialog("识别中...")
            mViewModel.createRecognitionTask(mTaskType, uri, fileSuffix(uri), mActivity.contentResolver)
            return
        }
        if (input.isEmpty()) {
            showShortToast(if (mType == 0) "请粘贴视频分享链接" else "请选择文件")
            return
        }
        val link = findLink(input)
        if (link == null) {
            showShortToast("链接格式不正确，请检查")
            return
        }
        isRunning = true
        if (mType == 0) {
            showWaitDialog("解析中...")
            mViewModel.parseVideoLink(link)
        } else {
            showWaitDialog("识别中...")
            mViewModel.createRecognitionTask(mTaskType, link)
        }
    }

    /**
     * Checks the text, then membership. A non-member gets the payment dialog and nothing is copied
     * or posted. A member's text is copied and posted under mEventName, and then the activity
     * closes.
     */
    private fun copyText() {
        val text = mBinding.etText.text.toString().trim()
        if (text.isEmpty()) {
            showShortToast("没有文案内容可以复制")
            return
        }
        if (SPUtils.getUser()?.isVIP() != true) {
            mActivity.showVipPaymentDialog(0)
            return
        }
        copyContent(mClipboardManager, text, mActivity, "copywriting")
        LiveEventBus.get<String>(mEventName).postAcrossProcess(text)
        showShortToast("文案已复制")
        mActivity.finish()
    }

    /**
     * Prefers the provider's display name. With no cursor, no row or a null name it falls back to
     * the last path segment, and then to "file".
     */
    private fun fileName(uri: Uri): String {
        mActivity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        return uri.lastPathSegment ?: "file"
    }

    /**
     * Tries the extension of mFileName if it is 1 to 5 letters or digits, then the extension
     * MimeTypeMap gives for the provider's MIME type, then a default for the page type. Examples:
     * voice.m4a gives m4a; a dotless name reported as image/jpeg gives jpg.
     */
    private fun fileSuffix(uri: Uri): String {
        val fromName = mFileName.substringAfterLast('.', "")
        if (fromName.matches(Regex("[A-Za-z0-9]{1,5}"))) return fromName
        return mActivity.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: when (mType) {
                2 -> "mp3"
                3 -> "jpg"
                else -> "mp4"
            }
    }
}
