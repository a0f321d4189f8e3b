/*
 * Lets the user type a script, pick a voice and an emotion sample, optionally add background
 * music, and have the server synthesize an mp3 that then plays here with a seek bar. A generate
 * click checks the input, turns pause markers into break tags, builds mContentBean and calls
 * createDubbingTask. The createTaskResult, taskBean and taskInfoBean observers then pass the task
 * along: submit, query after 1 s, and query again every 3 s until it finishes. Any change to the
 * text, music, voice or parameters calls changeGenerateDubbing, which hides the player and stops
 * audio, so an old result never stays next to changed input.
 */
package com.ralvero.soundeffect.ui.dubbing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.OnDubbingParamsDialogListener
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.DubberEmotionFlatAdapter
import com.ralvero.soundeffect.base.BaseFragment
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showDubbingParamsDialog
import com.ralvero.soundeffect.showSetDubbingNameDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.timeInterval
import com.ralvero.soundeffect.ui.MainViewModel
import com.ralvero.soundeffect.ui.ai.DubberActivity
import com.ralvero.soundeffect.ui.ai.DubbingSynthesisActivity
import com.ralvero.soundeffect.ui.bgm.BgmActivity
import com.ralvero.soundeffect.ui.discern.VoiceRecognitionActivity
import com.ralvero.soundeffect.ui.home.TemplateActivity
import com.ralvero.soundeffect.ui.login.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.model.bean.AudioBean
import com.oxgrass.arch.model.bean.BgmBean
import com.oxgrass.arch.model.bean.DubberDetailsBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.RecyclerItemDecoration
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.StringUtils
import com.oxgrass.arch.utils.loge
import databinding.DubbingFragmentBinding
import java.text.SimpleDateFormat
import java.util.TimeZone

class DubbingFragment : BaseFragment<BaseViewModel, DubbingFragmentBinding>() {

    private val mainVM: MainViewModel by activityViewModels()
    /**
     * Set only by the detailsResult observer; while null, generating is refused with a toast.
     */
    private var mDetailsBean: DubberDetailsBean? = null
    /**
     * Kept only when the incoming bean has use set to true; its id and title go into the content
     * bean when generating.
     */
    private var mBgmBean: BgmBean? = null
    /**
     * Total length shown after the slash in the progress text, for example 83000 ms gives "01:23".
     */
    private var mFormatAudioDuration = "00:00"
    /** Milliseconds as mm:ss; UTC, so that no zone offset is added. */
    private val mTimeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Length of the finished mp3 in milliseconds, read from the player; it is also the seek bar's
     * max.
     */
    private var mAudioDuration = 0L
    /**
     * Address of the last finished mp3; the play button starts it again from here.
     */
    private var mMp3TaskUrl = ""
    lateinit var emotionAdapter: DubberEmotionFlatAdapter
    /**
     * Position of the selected emotion in the adapter list; it is also used as an index into
     * mDetailsBean.audios when the content bean is built.
     */
    private var selectEmotionIndex = 0
    lateinit var mHandler: Handler
    /**
     * Assigned only by a generate click; the task observers and the save-name dialog read it
     * afterwards, so they rely on a generate having happened first.
     */
    lateinit var mContentBean: DubbingContentBean

    /**
     * Copies the player position (ms) into the seek bar and posts itself again after 300 ms, so it
     * runs until removed: on drag start, on an emotion click, or in onDestroy.
     */
    var progressRun: Runnable = object : Runnable {
        override fun run() {
            mBinding.seekBar.progress = MyAudioManager.getInstance()!!.currentPosition
            mHandler.postDelayed(this, 300)
        }
    }
    /**
     * Handles three dialog results: "dubbingParams0" inserts the value at the cursor,
     * "dubbingWorkName" names the work, posts it and opens the synthesis screen, and
     * "changeDubbingParams" only invalidates the current result.
     */
    var mDialogListener: OnDubbingParamsDialogListener =
        object : OnDubbingParamsDialogListener {
            override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {}
            override fun onConfirmClick(dialogType: String, value: String, key: String) {
                if ("dubbingParams0" == dialogType) {
                    val index = mBinding.etDubbingContent.selectionStart
                    val editable =
                        mBinding.etDubbingContent.text
                    editable.insert(index, value)
                    // Inserting into the text also fires the TextWatcher, which makes the same
                    // call.
                    changeGenerateDubbing(mBinding, false, true)
                } else if ("dubbingWorkName" == dialogType) {
                    mContentBean.dubbingName = value
                    // Posted before the activity opens so the synthesis screen can receive the
                    // content bean.
                    LiveEventBus.get<DubbingContentBean>("dubbingContent").postAcrossProcess(mContentBean)
                    this@DubbingFragment.jumpToActivity(DubbingSynthesisActivity::class.java, true, true)
                } else if ("changeDubbingParams" == dialogType) {
                    changeGenerateDubbing(mBinding, false, true)
                }
            }

            override fun onCancelClick() {}
        }

    override fun getLayoutId(): Int {
        return R.layout.dubbing_fragment
    }

    /**
     * The generate button's visibility serves as the current state, so the views are switched only
     * on an actual change. For example, generated=false gives GONE; if the button is already GONE,
     * only the optional audio stop happens.
     */
    fun changeGenerateDubbing(binding: DubbingFragmentBinding, generated: Boolean, stopAudio: Boolean) {
        val state = if (generated) View.VISIBLE else View.GONE
        if (binding.generateButton.visibility != state) {
            binding.playerLayout.visibility = state
            binding.generateTip.visibility = if (generated) View.GONE else View.VISIBLE
            binding.playerControls.visibility = state
            binding.generateButton.visibility = state
        }
        if (stopAudio) MyAudioManager.stopAudio()
    }

    /**
     * Subscribes to results sent by other screens. "dubberId" is sticky, so a value posted before
     * this view existed is still delivered; its detail request is answered through detailsResult.
     */
    override fun initData() {
        LiveEventBus.get<String>("dubbingText").observe(viewLifecycleOwner) {
            mBinding.etDubbingContent.setText(it)
            changeGenerateDubbing(mBinding, false, true)
        }
        LiveEventBus.get<BgmBean>("mainBgmBean").observe(viewLifecycleOwner) {
            mBgmBean = if (it.use) it else null
            // Without a usable bean, the label goes back to the default title.
            mBinding.tvBgmTitle.text = if (it.use) it.title else "背景音乐"
            changeGenerateDubbing(mBinding, false, true)
        }
        LiveEventBus.get<Int>("dubberId").observeSticky(viewLifecycleOwner) {
            if (it != null) {
                mainVM.getDubberDetail(it)
                changeGenerateDubbing(mBinding, false, true)
            }
        }
    }

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        mBinding.fragment = this
        val binding = mBinding
        // While a finger is on the text box, the parent is kept from scrolling. Moving makes the
        // box unfocusable so that scrolling the text does not take focus, and lifting restores
        // focus and lets the parent intercept again. Returning false lets the EditText still
        // handle the event itself.
        binding.etDubbingContent.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK removes the pointer-index bits so that multi-touch events still match.
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    binding.etDubbingContent.isFocusable = true
                    binding.etDubbingContent.isFocusableInTouchMode = true
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.etDubbingContent.isFocusable = false
                }
            }
            false
        }
        binding.etDubbingContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the length against the 5000 limit, for example 12 characters give
                // "12/5000"; any edit invalidates the generated audio.
                binding.tvWordCount.text = "${binding.etDubbingContent.text.toString().length}/5000"
                changeGenerateDubbing(binding, false, true)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Sets the count for text already present before any edit.
        binding.tvWordCount.text = "${binding.etDubbingContent.text.length}/5000"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is in milliseconds, so 65000 with a duration of "02:10" shows
                // "01:05/02:10".
                binding.tvProgressTime.text = "${mTimeFormat.format(progress)}/$mFormatAudioDuration"
                if (progress >= binding.seekBar.max) {
                    // Reaching the end switches the play icon back to its paused look.
                    binding.ivAudioController.isSelected = false
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops the polling so the position does not jump back while the thumb is being
                // dragged.
                mHandler.removeCallbacks(progressRun)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                MyAudioManager.getInstance()!!.seekTo(seekBar!!.progress)
                // Seeks first, then resumes updates after 100 ms so the player reports the new
                // position.
                mHandler.postDelayed(progressRun, 100)
            }
        })
        emotionAdapter = DubberEmotionFlatAdapter(mActivity)
        emotionAdapter.setOnItemClickListener(object : DubberEmotionFlatAdapter.OnItemClickListener {
            // Clicking the selected sample just plays it again. Clicking another one hides the
            // player without stopping audio, because a new sample starts at once, and moves the
            // selection. The "audio" payload lets the adapter rebind only that part of both rows.
            override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                mHandler.removeCallbacks(progressRun)
                if (data.select) {
                    MyAudioManager.startAsyncAudio(data.audioUrl)
                } else {
                    changeGenerateDubbing(mBinding, false, false)
                    MyAudioManager.startAsyncAudio(data.audioUrl)
                    data.select = true
                    emotionAdapter.notifyItemChanged(position, "audio")
                    emotionAdapter.list!![selectEmotionIndex].select = false
                    emotionAdapter.notifyItemChanged(selectEmotionIndex, "audio")
                    selectEmotionIndex = position
                }
            }
        })
        // initView can run again for a recreated view; adding the spacing only once keeps it from
        // stacking.
        if (binding.rvEmotions.itemDecorationCount == 0) binding.rvEmotions.addItemDecoration(
            RecyclerItemDecoration(
                0, mActivity,
                1, 0, 0, 16, 0
            )
        )
        binding.rvEmotions.adapter = emotionAdapter

        // First step of synthesis: a successful creation stores the task id and submits the task
        // in mp3 format.
        mainVM.createTaskResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The result is consumed, so a view made again later (back stack, rotation) is not
            // handed it once more by the activity's view model.
            mainVM.createTaskResult.value = null
            if (it.success) {
                // 创建任务成功
                mContentBean.taskId = it.taskId
                mainVM.submitDubbingTask(it.taskId, "mp3", "")
            } else {
                // 创建任务失败
                showShortToast(it.errorMsg)
            }
        }

        // A successful submission is followed by the first status query 1 s later.
        mainVM.taskBean.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mainVM.taskBean.value = null
            if (it.success) {
                mHandler.postDelayed({
                    mainVM.queryDubbingTask(mContentBean.taskId, "mp3", "")
                }, 1000L)
            } else {
                // 任务提交失败
                showShortToast(it.errorMsg)
            }
        }

        // A finished task with mp3 status 2 shows the player and plays the file; any other status
        // shows a failure dialog. An unfinished task is queried again after 3 s with the format
        // and link operation echoed from the response, and this repeats until it finishes. Pending
        // queries are removed in onDestroy.
        mainVM.taskInfoBean.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mainVM.taskInfoBean.value = null
            if (it.isMp3Finished) {
                if (it.mp3Task.status == 2) {
                    // 音频文件已生成
                    showSuccessDialog("合成成功")
                    changeGenerateDubbing(binding, true, true)
                    binding.ivAudioController.isSelected = true
                    mMp3TaskUrl = it.mp3Task.url
                    MyAudioManager.startAudio(mMp3TaskUrl)
                    loge(MyAudioManager.getInstance()!!.duration.toString(), TAG)
                    // The duration is read right after startAudio; for example 45000 ms sets the
                    // seek bar max to 45000 and shows "00:45".
                    mAudioDuration = MyAudioManager.getInstance()!!.duration.toLong()
                    mFormatAudioDuration = mTimeFormat.format(mAudioDuration)
                    binding.seekBar.max = mAudioDuration.toInt()
                    binding.tvProgressTime.text = "00:00/$mFormatAudioDuration"
                    mHandler.post(progressRun)
                } else {
                    showCompleteDialog(1, "MP3音频格式合成失败，请重试")
                }
            } else {
                mHandler.postDelayed({
                    mainVM.queryDubbingTask(mContentBean.taskId, it.mFormat, it.mLinkOperation)
                }, 3000L)
            }
        }

        // Whichever id is chosen, its details arrive through detailsResult.
        mainVM.recommendDubbers.observe(viewLifecycleOwner) {
            // 推荐列表为空时默认使用 id 108
            val dubberId = if (it.listData.isEmpty()) 108 else it.listData[0].id
            mainVM.getDubberDetail(dubberId)
        }
        // New voice details mark the first emotion as selected and reset the index to match, so
        // the old selection is not carried over.
        mainVM.detailsResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val dubberDetails = it.data
                if (dubberDetails != null) {
                    mBinding.dubber = dubberDetails
                    mDetailsBean = dubberDetails
                    val audios = dubberDetails.emotionAudioList
                    audios[0].select = true
                    selectEmotionIndex = 0
                    emotionAdapter.refreshList(audios)
                }
            } else {
                showShortToast(it.errMessage)
            }
        }
    }

    override fun onDestroy() {
        // Drops the progress loop and any delayed status queries still waiting on the main looper.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_audio_controller -> {
                // The selected state means playing. Selecting starts the stored mp3 and the
                // progress loop, and deselecting pauses the player.
                mBinding.ivAudioController.isSelected = !mBinding.ivAudioController.isSelected
                if (mBinding.ivAudioController.isSelected) {
                    MyAudioManager.startAudio(mMp3TaskUrl)
                    mHandler.post(progressRun)
                } else {
                    MyAudioManager.getInstance()!!.pause()
                }
            }

            // The current music is posted with use=true so the picker can show it. "bgmType" names
            // the event that the picker answers on, which is "mainBgmBean", observed in initData.
            R.id.tv_dubbing_bgm -> {
                if (mBgmBean != null) {
                    mBgmBean!!.use = true
                    LiveEventBus.get<BgmBean>("selectedBgmBean").postAcrossProcess(mBgmBean)
                }
                LiveEventBus.get<String>("bgmType").postAcrossProcess("mainBgmBean")
                jumpToActivity(BgmActivity::class.java, true)
            }

            R.id.tv_dubbing_setup -> {
                showDubbingParamsDialog(mActivity, mDialogListener)
            }

            R.id.tv_dubbing_template -> {
                jumpToActivity(TemplateActivity::class.java, true)
            }

            R.id.tv_import_txt -> {
                // 识音转文字
                val bundle = Bundle()
                // The recognition screen is told to send its text as "dubbingText", which initData
                // puts into the text box.
                bundle.putString("eventName", "dubbingText")
                jumpToActivity(VoiceRecognitionActivity::class.java, true, bundle = bundle)
            }

            R.id.tv_clear_txt -> {
                mBinding.etDubbingContent.text.clear()
                changeGenerateDubbing(mBinding, false, true)
            }

            R.id.tv_edit_dubber -> {
                val activityBundle = Bundle()
                activityBundle.putString("jumpType", "main")
                // Sends the current voice id, which may be null, before the voice screen opens
                // with jumpType "main".
                LiveEventBus.get<Int>("editSelectDubberId").postAcrossProcess(mDetailsBean?.id)
                jumpToActivity(DubberActivity::class.java, true, bundle = activityBundle)
            }

            R.id.tv_insert_time -> {
                showDubbingParamsDialog(mActivity, 0, mDialogListener)
            }

            // The checks run in order (text, voice, login, usingStatus), and each one returns
            // early on failure.
            R.id.tv_generate_dubbing, R.id.tv_regenerate_dubbing -> {
                MyAudioManager.stopAudio()
                var content = mBinding.etDubbingContent.text.toString().trim()
                if (content.isEmpty()) {
                    showShortToast("请输入配音内容")
                    return
                }
                if (mDetailsBean == null) {
                    showShortToast("请选择配音员")
                    return
                }
                val userBean = SPUtils.user
                if (userBean == null) {
                    jumpToActivity(LoginActivity::class.java, true)
                    return
                }
                if (!SPUtils.usingStatus) {
                    showVipPaymentDialog(mActivity, 3)
                    return
                }
                // Each timeInterval id found in the text is replaced by a break tag built from the
                // number in that id; an id whose number is 500 becomes <break time="500ms"/>. Ids
                // without a number stay as they are.
                for (item in timeInterval) {
                    if (content.contains(item.id)) {
                        val numberInTxt = StringUtils.getNumberInTxt(item.id)
                        if (!numberInTxt.isNullOrEmpty()) {
                            content = content.replace(item.id, "<break time=\"${numberInTxt}ms\"/>")
                        }
                    }
                }
                // The task id starts empty and is filled in by the createTaskResult observer. The
                // unconverted text is passed last, next to the converted content.
                mContentBean = DubbingContentBean(
                    "",
                    mDetailsBean!!.id,
                    mDetailsBean!!.nickname,
                    mDetailsBean!!.avatar,
                    content, mBinding.etDubbingContent.text.toString()
                )
                // An emotion is sent only when the voice has more than one audio.
                if (mDetailsBean!!.audios.size > 1) {
                    mContentBean.emotionId = mDetailsBean!!.audios[selectEmotionIndex].emotionId
                    mContentBean.emotionStr = mDetailsBean!!.audios[selectEmotionIndex].emotionTitle
                }
                if (mBgmBean != null) {
                    mContentBean.bgmId = mBgmBean!!.id
                    mContentBean.bgmName = mBgmBean!!.title
                }
                mainVM.createDubbingTask(mContentBean)
            }

            R.id.tv_save_dubbing -> {
                val user: UserBean? = SPUtils.user
                // Only logged-in non-VIP users are stopped here; with no user stored, the name
                // dialog still opens.
                if (user != null && !user.isVIP) {
                    showVipPaymentDialog(mActivity, 0)
                    return
                }
                // The default name is the voice's nickname plus "的配音", or "我的配音" when no voice is
                // loaded.
                showSetDubbingNameDialog(mActivity, "${mDetailsBean?.nickname ?: "我"}的配音", mDialogListener)
            }
        }
    }
}
