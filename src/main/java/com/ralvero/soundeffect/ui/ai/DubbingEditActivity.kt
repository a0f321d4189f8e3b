/*
 * An editing screen where the user writes text for a dubber, picks an emotion sample and
 * background music, then has the text synthesized to MP3 and plays the result. Sticky LiveEventBus
 * events in initData seed mDubberBean and mContentBean and request the dubber's details;
 * detailsResult fills the emotion grid and preselects the emotion whose id matches the content.
 * Generating runs a chain of view-model results: createDubbingTask, then createTaskResult submits
 * the task, taskBean schedules the first query, and taskInfoBean keeps polling until the MP3 is
 * finished, then plays it and starts progressRun. Any edit calls changeGenerateDubbing with group
 * false to return to the edit state, and mHandler carries every delayed poll and progress tick
 * until onDestroy clears it.
 */
package com.ralvero.soundeffect.ui.ai

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DubberDetailsBinding
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.OnDubbingParamsDialogListener
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.DubberEmotionAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showDubbingParamsDialog
import com.ralvero.soundeffect.showSetDubbingNameDialog
import com.ralvero.soundeffect.showSuccessDialog
import com.ralvero.soundeffect.showVipPaymentDialog
import com.ralvero.soundeffect.getTimeInterval
import com.ralvero.soundeffect.ui.bgm.BgmActivity
import com.ralvero.soundeffect.ui.discern.VoiceRecognitionActivity
import com.ralvero.soundeffect.ui.home.TemplateActivity
import com.ralvero.soundeffect.ui.login.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.model.bean.AudioBean
import com.oxgrass.arch.model.bean.BgmBean
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubberDetailsBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.RecyclerItemDecoration
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.ScreenUtils
import com.oxgrass.arch.utils.StringUtils
import com.oxgrass.arch.utils.loge
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.floor

/** 编辑配音 */
class DubbingEditActivity : BaseActivity<DubbingEditViewModel, DubberDetailsBinding>(), OnDubbingParamsDialogListener {

    /**
     * Filled from detailsResult; generation refuses to run while it is null, and its id, nickname
     * and avatar seed the content built for synthesis.
     */
    private var mDetailsBean: DubberDetailsBean? = null
    /**
     * Latest value of the sticky "editDubberBean" event.
     */
    private var mDubberBean: DubberBean? = null
    /**
     * Emotion sample chosen in the grid or preselected from the details; its emotionId and
     * emotionTitle are copied into the content on generate.
     */
    private var selectAudioBean: AudioBean? = null
    /**
     * Non-null only when the last "editBgmBean" event had use set to true.
     */
    private var mBgmBean: BgmBean? = null
    /**
     * Content being edited; it is rebuilt on every generate, and its taskId is what the polling
     * queries read.
     */
    private var mContentBean: DubbingContentBean? = null
    /**
     * Index in emotionAdapter.list of the selected emotion, or -1 for none, so that a later click
     * can unmark it.
     */
    private var mSelectIndex = -1
    /**
     * Duration in milliseconds of the synthesized MP3, read from the player right after it starts.
     */
    private var mAudioDuration: Long = 0L
    /**
     * Right-hand half of the "position/duration" label; stays "00:00" until a synthesis succeeds.
     */
    var mFormatAudioDuration = "00:00"
    /** Milliseconds as mm:ss; UTC, so that no zone offset is added. */
    private val mTimeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * URL of the finished MP3 that the play button replays; empty until a synthesis succeeds.
     */
    private var mMp3TaskUrl = ""
    /**
     * Created on the main looper in initView; both the task polling and the progress ticks are
     * posted on it.
     */
    lateinit var mHandler: Handler
    lateinit var emotionAdapter: DubberEmotionAdapter
    /**
     * Counts deliveries of "editDubbingContent" and is used only for the log line.
     */
    var contentEventCount = 0

    override fun getLayoutId(): Int =
        R.layout.dubbing_edit_activity

    /** 切换编辑状态与合成结果状态的显示 */
    fun changeGenerateDubbing(
        binding: DubberDetailsBinding,
        group: Boolean,
        audio: Boolean
    ) {
        // saveButton's visibility records which state is on screen, so the four views are only
        // toggled when the requested state differs from the current one.
        if (binding.saveButton.visibility != if (group) View.VISIBLE else View.GONE) {
            binding.group.visibility = if (group) View.VISIBLE else View.GONE
            binding.generateButton.visibility = if (group) View.GONE else View.VISIBLE
            binding.regenerateButton.visibility = if (group) View.VISIBLE else View.GONE
            binding.saveButton.visibility = if (group) View.VISIBLE else View.GONE
        }

        // Emotion clicks pass false here so that their preview is not cut off; every other caller
        // stops playback.
        if (audio) {
            MyAudioManager.stopAudio()
        }
    }

    override fun initData() {
        // observeSticky also delivers a value posted before this activity started observing.
        LiveEventBus.get("editDubberBean", DubberBean::class.java).observeSticky(this) {
            mDubberBean = it
            if (mContentBean == null) {
                //表示新建配音，不是编辑配音
                mContentBean = DubbingContentBean(
                    "",
                    mDubberBean!!.id,
                    mDubberBean!!.name,
                    mDubberBean!!.avatar,
                    "",
                    ""
                )
            }
            // An emotion chosen on the dubber side overrides the one stored in the content.
            if (!mDubberBean!!.selectEmotionName.isNullOrEmpty()) {
                mContentBean!!.emotionId = mDubberBean!!.selectEmotionId
                mContentBean!!.emotionStr = mDubberBean!!.selectEmotionName
            }
            // Emotion and BGM choices are dropped before reloading details; detailsResult then
            // reselects an emotion by the content's emotionId.
            selectAudioBean = null
            mBgmBean = null
            mViewModel.getDubberDetail(mDubberBean!!.id)
            changeGenerateDubbing(mBinding, false, true)
        }

        LiveEventBus.get("editDubbingContent", DubbingContentBean::class.java)
            .observeSticky(this) {
                // Log of the delivery count only.
                loge((++contentEventCount).toString(), TAG)
                mContentBean = it
                // A null content skips the reload and the field updates, but the screen still
                // returns to the edit state.
                if (it != null) {
                    mViewModel.getDubberDetail(it.dubberId)
                    // A missing BGM name or "无" shows the default label "背景音乐".
                    if (it.bgmName.isNullOrEmpty()) {
                        mBinding.bgmText.text = "背景音乐"
                    } else {
                        mBinding.bgmText.text = if ("无" == it.bgmName) "背景音乐" else it.bgmName
                    }
                    // setText also fires onTextChanged, which updates the character counter.
                    mBinding.inputEdit.setText(it.dubbingContent)
                }
                changeGenerateDubbing(mBinding, false, true)
            }

        // Not sticky; this is the event name handed to VoiceRecognitionActivity in initView, so
        // recognized text replaces the editor contents.
        LiveEventBus.get<String>("dubbingEditText").observe(this) {
            mBinding.inputEdit.setText(it)
            //表示编辑内容了
            changeGenerateDubbing(mBinding, false, true)
        }

        // A BGM with use false clears the choice and restores the default label.
        LiveEventBus.get<BgmBean>("editBgmBean").observe(this) {
            mBgmBean = null
            if (it.use) {
                mBgmBean = it
            }
            mBinding.bgmText.text = if (it.use) it.title else "背景音乐"
            //表示选择背景音乐
            changeGenerateDubbing(mBinding, false, true)
        }
    }

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        mBinding.let { binding ->
            binding.setClickListener(this)
            binding.titleBar.titleLayout.setBackgroundResource(R.drawable.shape_transparent_bg)
            binding.titleBar.backImage.setOnClickListener {
                finish()
            }
            binding.titleBar.rightText.apply {
                visibility = View.VISIBLE
                text = "导入文案"
                setOnClickListener {
                    this@DubbingEditActivity.jumpToActivity(
                        VoiceRecognitionActivity::class.java, true, false,
                        Bundle().apply {
                            putString("eventName", "dubbingEditText")
                        })
                }
            }
            // While a finger is on the editor, the parent may not intercept the touch so the text
            // can scroll; focus is dropped while dragging and restored on release, and returning
            // false keeps the EditText's own handling.
            binding.inputEdit.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> binding.inputEdit.isFocusable = false
                    MotionEvent.ACTION_UP -> {
                        binding.inputEdit.isFocusable = true
                        binding.inputEdit.isFocusableInTouchMode = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }

            binding.inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each change rewrites the counter, for example 12 characters gives "12/5000字",
                // and sends the screen back to the edit state, stopping playback.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 这里是文本改变时触发的逻辑
                    binding.textCountText.text =
                        binding.inputEdit.text.toString().length.toString() + "/5000字"
                    changeGenerateDubbing(binding, false, true)
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            binding.progressBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // Progress is a position in milliseconds that mTimeFormat turns into mm:ss,
                    // e.g. 65000 becomes "01:05".
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        binding.durationText.text =
                            mTimeFormat.format(progress) + "/" + mFormatAudioDuration
                        // Reaching max means playback ended, so the icon switches back to its
                        // not-playing look.
                        if (progress >= binding.progressBar.max) {
                            binding.playIcon.isSelected = false
                        }
                    }

                    // progressRun stops while the user drags, so that it cannot move the thumb
                    // under the finger.
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        mHandler.removeCallbacks(progressRun)
                    }

                    // Seek to the chosen millisecond, then resume the progress ticks after 100 ms.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        MyAudioManager.getInstance()!!.seekTo(seekBar!!.progress)
                        mHandler.postDelayed(progressRun,100)
                    }
                }
            )

            // Initial counter for whatever text the editor already holds.
            binding.textCountText.text =
                binding.inputEdit.text.length.toString() + "/5000字"

            emotionAdapter = DubberEmotionAdapter(mActivity)
            emotionAdapter.setOnItemClickListener(object: DubberEmotionAdapter.OnItemClickListener{
                // Any click stops the progress ticks because the player now serves the preview.
                // Tapping the selected item only replays its sample; tapping another marks it
                // selected and playing, unmarks the previous mSelectIndex item, stores the new
                // index and plays its sample.
                override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                    mHandler.removeCallbacks(progressRun)
                    selectAudioBean = data
                    if (data.select) {
                        data.play = false
                        emotionAdapter.notifyItemChanged(position, "emotion")
                        MyAudioManager.startAsyncAudio(data.audioUrl)
                    } else {
                        //表示编辑内容了
                        changeGenerateDubbing(mBinding, false, false)
                        data.select = true
                        data.play = true
                        emotionAdapter.notifyItemChanged(position, "emotion")
                        if (mSelectIndex != -1) {
                            emotionAdapter.list!![mSelectIndex].select = false
                            emotionAdapter.list!![mSelectIndex].play = false
                            emotionAdapter.notifyItemChanged(mSelectIndex, "emotion")
                        }
                        mSelectIndex = position
                        MyAudioManager.startAsyncAudio(data.audioUrl)
                    }
                }
            })
            // Columns are the screen width minus 56dp, divided by 42dp and floored; at 1080px and
            // density 3 that is (1080−168)/126 = 7.24, so 7. Any result below 5 falls back to 5.
            val columns = floor((ScreenUtils.getScreenWidth(mActivity) - ScreenUtils.dip2px(mActivity,56f))/ ScreenUtils.dip2px(mActivity,42f).toDouble()).toInt()
            binding.emotionList.run {
                layoutManager = GridLayoutManager(mActivity, columns.takeIf{ it > 4}?:5)
                // The decoration is added only when none exists, so spacing does not stack if this
                // runs again.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        RecyclerItemDecoration(
                            RecyclerItemDecoration.GRID,
                            mActivity, columns.takeIf{ it > 4}?:5, 0, 16, 0, 16)
                    )
                }
            }

            binding.emotionList.adapter = emotionAdapter
            // On success the first emotion whose emotionId equals the content's is marked
            // selected; with no match, position stays -1 and nothing is selected. mSelectIndex is
            // updated either way, so later clicks unmark the right item.
            mViewModel.detailsResult.observe(this) { state ->
                if (state.isSuccess) {
                    state.data?.let { result ->
                        //设置数据
                        binding.details = result
                        mDetailsBean = result
                        //设置默认选中
                        val emotionAudioList = result.emotionAudioList
                        var position = -1
                        for ((index, item) in emotionAudioList.withIndex()) {
                            if (mContentBean?.emotionId == item.emotionId) {
                                position = index
                                break
                            }
                        }
                        mSelectIndex = position
                        if (position != -1) {
                            emotionAudioList[position].select = true
                            selectAudioBean = emotionAudioList[position]
                        }
                        emotionAdapter.refreshList(emotionAudioList)
                    }
                } else {
                    // Failure shows the error message and leaves the grid as it was.
                    showShortToast(state.errMessage)
                }
            }

            // Null results are ignored. On success the taskId is stored in mContentBean, where
            // every later query reads it, and the task is submitted for mp3 output.
            mViewModel.createTaskResult.observe(this) { result ->
                if (null == result) {
                    return@observe
                }
                if (result.success) {
                    mContentBean!!.taskId = result.taskId
                    mViewModel.submitDubbingTask(result.taskId, "mp3", "")
                } else {
                    showShortToast(result.errorMsg)
                }
            }

            // After a successful submit, the first status query is sent after 1 second.
            mViewModel.taskBean.observe(this) { result ->
                if (null == result) {
                    return@observe
                }
                if (result.success) {
                    mHandler.postDelayed(
                        {
                            mViewModel.queryDubbingTask(
                                mContentBean!!.taskId,
                                "mp3",
                                ""
                            )
                        }, 1000
                    )
                } else {
                    showShortToast(result.errorMsg)
                }
            }

            // Null results are ignored. An unfinished MP3 is queried again after 3 seconds, using
            // the format and link operation carried by the result. A finished MP3 with status 2
            // counts as success; any other status hides the result group and shows a failure
            // dialog.
            mViewModel.taskInfoBean.observe(this) { result ->
                if (null == result) {
                    return@observe
                }
                if (result.isMp3Finished) {
                    if (result.mp3Task.status == 2) {
                        showSuccessDialog("合成成功")
                        changeGenerateDubbing(mBinding, true, true)
                        mBinding.playIcon.isSelected = true
                        mMp3TaskUrl = result.mp3Task.url
                        MyAudioManager.startAudio(mMp3TaskUrl)
                        // The duration is read right after startAudio and becomes the seek bar's
                        // max, so progress values are milliseconds; 83000 shows as "01:23".
                        loge(MyAudioManager.getInstance()!!.duration.toString(), TAG)
                        mAudioDuration = MyAudioManager.getInstance()!!.duration.toLong()
                        mFormatAudioDuration = mTimeFormat.format(mAudioDuration)
                        binding.progressBar.max = mAudioDuration.toInt()
                        mBinding.durationText.text = "00:00" + "/" + mFormatAudioDuration
                        mHandler.post(progressRun)
                    } else {
                        mBinding.group.visibility = View.GONE
                        showCompleteDialog(1, "MP3音频格式合成失败，请重试")
                    }
                } else {
                    mHandler.postDelayed({
                        mViewModel.queryDubbingTask(
                            mContentBean!!.taskId,
                            result.mFormat,
                            result.mLinkOperation
                        )
                    }, 3000)
                }
            }
        }
    }

    /** 播放进度 */
    var progressRun: Runnable = object : Runnable {
        // Copies the player position into the seek bar, which refreshes the time label through
        // onProgressChanged, then reposts itself every 300 ms until removeCallbacks takes it off
        // the handler.
        override fun run() {
            mBinding.progressBar.progress = MyAudioManager.getInstance()!!.currentPosition
            mHandler.postDelayed(this, 300)
        }
    }

    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {

    }

    /**
     * Three dialog types are handled. "dubbingParams0" inserts the value at the cursor;
     * "dubbingWorkName" names the content, posts it and opens DubbingSynthesisActivity;
     * "changeDubbingParams" only returns to the edit state.
     */
    override fun onConfirmClick(dialogType: String, value: String, key: String) {
        if ("dubbingParams0" == dialogType) {
            val index: Int = mBinding.inputEdit.selectionStart
            val editable: Editable = mBinding.inputEdit.text
            // selectionStart is the cursor offset, so the value goes in at the cursor.
            editable.insert(index, value)
            changeGenerateDubbing(mBinding, false, true)
        } else if ("dubbingWorkName"  == dialogType) {
            mContentBean?.let {
                it.dubbingName = value
            }
            // Posted even when mContentBean is null, because the let above only guards the name.
            LiveEventBus.get<DubbingContentBean>("dubbingContent").postAcrossProcess(mContentBean)
            jumpToActivity(DubbingSynthesisActivity::class.java, true, true)
        } else if ("changeDubbingParams" == dialogType) {
            changeGenerateDubbing(mBinding, false, true)
        }
    }

    override fun onCancelClick() {

    }

    override fun onDestroy() {
        // Drops pending polls and progress ticks, so none run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        // Playback stops whenever the screen leaves the foreground.
        MyAudioManager.stopAudio()
        super.onPause()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_audio_controller -> {
                // The icon's selected state doubles as the playing flag: selected plays
                // mMp3TaskUrl and restarts the ticks, unselected pauses.
                mBinding.playIcon.isSelected = !mBinding.playIcon.isSelected
                if (mBinding.playIcon.isSelected) {
                    MyAudioManager.startAudio(mMp3TaskUrl)
                    mHandler.post(progressRun)
                } else {
                    MyAudioManager.getInstance()!!.pause()
                }
            }

            R.id.tv_clear_txt -> {
                // Clearing fires onTextChanged as well, so the counter drops to "0/5000字".
                mBinding.inputEdit.text.clear()
                changeGenerateDubbing(mBinding, false, true)
            }

            // The current BGM, if any, is posted as selected for BgmActivity. "bgmType" names
            // "editBgmBean" as the event on which the choice comes back to initData.
            R.id.tv_dubbing_bgm -> {
                //跳转到背景音乐界面
                if (null != mBgmBean) {
                    mBgmBean!!.use = true
                    LiveEventBus.get<BgmBean>("selectedBgmBean")
                        .postAcrossProcess(mBgmBean)
                }
                LiveEventBus.get<String>("bgmType").postAcrossProcess("editBgmBean")
                jumpToActivity(BgmActivity::class.java, true)
            }

            R.id.tv_dubbing_setup -> {
                showDubbingParamsDialog(this, this)
            }

            R.id.tv_dubbing_template -> {
                //跳转到模板中心
                jumpToActivity(TemplateActivity::class.java, true)
            }

            R.id.tv_save_dubbing -> {
                //判断是否购买VIP，然后如果没有购买VIP提示支付
                val useVip = SPUtils.getUser()?.isVIP?:true
                if (!useVip) {
                    showVipPaymentDialog(mActivity, 0)
                    return
                }
                // The suggested name is the dubber's nickname plus "的配音", with "我" used while
                // details are missing.
                showSetDubbingNameDialog(
                    mActivity,
                    (mDetailsBean?.nickname?:"我") + "的配音",
                    this
                )
            }

            // Checks run in this order: non-empty text, dubber details present, logged in, usage
            // status; the first one that fails stops generation.
            R.id.tv_generate_dubbing, R.id.tv_regenerate_dubbing -> {
                MyAudioManager.stopAudio()
                //生成配音
                var dubbingContent = mBinding.inputEdit.text.toString().trim()
                if (dubbingContent.isEmpty()) {
                    showShortToast("请输入配音内容")
                    return
                }
                if (null == mDetailsBean) {
                    showShortToast("请选择配音员")
                    return
                }
                if (SPUtils.getUser() == null) {
                    jumpToActivity(LoginActivity::class.java, true)
                    return
                }
                if (!SPUtils.getUsingStatus()) {
                    showVipPaymentDialog(mActivity, 3)
                    return
                }
                //将文案中的停顿标记替换为 break 标签
                for (item in getTimeInterval()) {
                    if (dubbingContent.contains(item.id)) {
                        val number = StringUtils.getNumberInTxt(item.id)
                        if (number == null || number.isEmpty()) {
                            continue
                        }
                        dubbingContent = dubbingContent.replace(item.id, "<break time=\"${number}ms\"/>")
                    }
                }
                // The new content holds both the converted text and the untouched editor text, and
                // it replaces any earlier bean, dropping its taskId and name.
                mContentBean = DubbingContentBean("", mDetailsBean!!.id, mDetailsBean!!.nickname, mDetailsBean!!.avatar,dubbingContent, mBinding.inputEdit.text.toString())
                if (null != selectAudioBean) {
                    mContentBean!!.emotionId = selectAudioBean!!.emotionId
                    mContentBean!!.emotionStr = selectAudioBean!!.emotionTitle
                }
                if (null != mBgmBean) {
                    mContentBean!!.bgmId = mBgmBean!!.id
                    mContentBean!!.bgmName = mBgmBean!!.title
                }
                mViewModel.createDubbingTask(mContentBean!!)
            }

            R.id.tv_insert_time -> {
                // The chosen value comes back through onConfirmClick.
                showDubbingParamsDialog(mActivity, 0, this)
            }

            R.id.tv_edit_dubber -> {
                // The current dubber id (null while its details are missing) is posted before
                // DubberActivity opens in edit mode.
                LiveEventBus.get<Int>("editSelectDubberId")
                    .postAcrossProcess(mDetailsBean?.id)
                jumpToActivity(
                    DubberActivity::class.java,
                    true,
                    false,
                    Bundle().apply {
                        putString("jumpType", "edit")
                    })
            }
        }
    }
}
