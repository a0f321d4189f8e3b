/*
 * Inflates data-binding layouts, hands each one a bean or a click listener, and then reads the
 * inflated views to confirm the bound values reached them. Mismatches go into the shared failures
 * list through check and shows instead of failing at once. Each test then asserts that the joined
 * list is empty, so one run reports every miss. inflate runs pending bindings before and after the
 * setter, so a value only counts if setting it schedules a rebind by itself. texts flattens a view
 * tree into its TextView strings for shows. The listener test clicks views and records which of
 * them reached the listener.
 */
package com.ralvero.soundeffect.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.binding.*
import app.databinding.*
import binding.DubberListItemBinding
import com.oxgrass.arch.model.bean.*
import com.oxgrass.arch.utils.NoRepeatClickListener
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.bgm.BgmViewModel
import com.ralvero.soundeffect.ui.mine.MineViewModel
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.utils.SPUtils
import org.robolectric.Shadows.shadowOf
import databinding.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bindings show the bean the screens set on them. */
@RunWith(RobolectricTestRunner::class)
class BoundVariablesTest {
    /**
     * setup drives the activity through create, start and resume. The app theme is applied before
     * any inflation so that theme attributes used by the layouts resolve.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    /**
     * It only supplies layout params, because inflate passes attachToParent false and no binding
     * root is ever added to it.
     */
    private val parent = FrameLayout(activity)
    /**
     * All helpers of one test method share this list. JUnit builds a new instance for each test,
     * so failures never carry over from one test to the next.
     */
    private val failures = ArrayList<String>()

    /** Bound once before the bean is set, as a reused holder is: the setter alone has to bring the bean on. */
    private fun <T : ViewDataBinding> inflate(layout: Int, set: T.() -> Unit): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(activity), layout, parent, false).apply { executePendingBindings(); set(); executePendingBindings() }

    /**
     * Walks the tree depth-first in child order. A TextView subclass, such as a button,
     * contributes its own text and is not searched further. Views that are neither a TextView nor
     * a ViewGroup, such as images, yield nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each wanted string must equal the whole text of some TextView, not a substring of it; for
     * example "19" matches only a view showing exactly "19". A miss records the binding class
     * together with every text the root does show.
     */
    private fun ViewDataBinding.shows(vararg wanted: String) = wanted.filter { it !in texts(root) }
        .forEach { failures.add("${javaClass.simpleName} misses \"$it\" in ${texts(root)}") }

    /**
     * Adds the label only when ok is false and throws nothing, so later checks in the same test
     * still run.
     */
    private fun check(what: String, ok: Boolean) { if (!ok) failures.add(what) }

    /**
     * With two audios, the emotion views can be checked for the joined titles "Happy Sad".
     */
    private val dubber = DubberBean(name = "Bob", audios = listOf(AudioBean(emotionTitle = "Happy"), AudioBean(emotionTitle = "Sad")))
    /**
     * rate = 1 feeds the level icon and the two audios feed the "（2种情绪）" count on the detail
     * screens.
     */
    private val details = DubberDetailsBean(nickname = "Ann", intro = "Calm voice", demoText = "Hello there", rate = 1,
        audios = arrayListOf(AudioBean(emotionTitle = "Happy"), AudioBean(emotionTitle = "Sad")))

    @Test
    fun listItemsShowTheirBean() {
        // Some bindings are checked through one named view, so the value has to land in exactly
        // that view. Others are checked through shows, where it may appear anywhere in the tree.
        inflate<BaseSoundCategoryBinding>(R.layout.category_recycler_item) { soundCategory = SoundCategoryBean(title = "Rain") }
            .run { check("category name", nameText.text.toString() == "Rain") }
        inflate<SoundCategoryBindingBase>(R.layout.category_third_child_recycler_item) { category = SoundCategoryBean(title = "Birds") }.shows("Birds")
        inflate<SoundComposeCategoryBinding>(R.layout.category_second_recycler_item) { category = SoundComposeCategoryBean(title = "Nature") }
            .run { check("second category title", titleView.text.toString() == "Nature") }
        inflate<ComposeCategoryBindingBase>(R.layout.category_third_recycler_item) { composeCategory = SoundComposeCategoryBean(title = "Water") }.shows("Water")
        inflate<HomeCategoryListRecyclerItemBinding>(R.layout.home_category_list_recycler_item) { setCategory(SoundCategoryBean(title = "Horror")) }.shows("Horror")
        inflate<ChildCategoryListRecyclerItemBinding>(R.layout.child_category_list_recycler_item) { item = HomeSoundsBean(title = "Hot") }
            .run { check("home group title", titleView.text.toString() == "Hot") }
        // A duration of 65 seconds is expected to be shown as minutes and seconds, 01:05.
        inflate<CopywritingItemBinding>(R.layout.copywriting_list_recycler_item) { item = CopywritingListBean(title = "Ad", duration = 65) }
            .run { check("copywriting title", titleText.text.toString() == "Ad"); shows("视频时长：01:05") }
        inflate<DialogParamsBinding>(R.layout.dialog_params_recycler_item) { params = DialogParamsBean(value = "0.5秒") }
            .run { check("param value", titleText.text.toString() == "0.5秒") }
        inflate<BaseDubberCategoryBinding>(R.layout.dubber_category_recycler_item) { dubberCategory = DubberCategoryBean(title = "Warm") }
            .run { check("dubber category", nameText.text.toString() == "Warm") }
        inflate<AudioItemBinding>(R.layout.dubber_emotion_flat_recycler_item) { audio = AudioBean(emotionTitle = "Happy") }
            .run { check("flat emotion", titleText.text.toString() == "Happy") }
        inflate<AudioCardBindingBase>(R.layout.dubber_emotion_recycler_item) { audio = AudioBean(emotionTitle = "Sad") }
            .run { check("emotion card", titleText.text.toString() == "Sad") }
        inflate<app.binding.DubberItemBinding>(R.layout.dubber_flat_recycler_item) { dubber = this@BoundVariablesTest.dubber }
            .run { check("flat dubber", titleView.text.toString() == "Bob" && contentView.text.toString() == "Happy Sad") }
        inflate<DubberListItemBinding>(R.layout.dubber_list_recycler_item) { dubber = this@BoundVariablesTest.dubber }
            .run { check("listed dubber", nameText.text.toString() == "Bob" && emotionsText.text.toString() == "Happy Sad") }
        inflate<AbstractDubberItemBinding>(R.layout.dialog_recommend_dubber_recycler_item) { dubber = this@BoundVariablesTest.dubber }
            .run { check("recommended dubber", nameView.text.toString() == "Bob" && emotionsView.text.toString() == "Happy Sad") }
        inflate<MenuItemBaseBinding>(R.layout.dubbing_download_recycler_view) { setMenu(CommonMenuBean(1, "MP3音乐格式")) }.shows("MP3音乐格式", "下载MP3")
        inflate<DubbingToolsRecyclerItemBinding>(R.layout.dubbing_tools_recycler_item) { item = CommonMenuBean(name = "MD5修改") }
            .run { check("tool name", titleView.text.toString() == "MD5修改") }
        inflate<ProfileMenuItemBinding>(R.layout.profile_menu_item) { item = CommonMenuBean(name = "设置", menuDesc = "v1.0") }.shows("设置", "v1.0")
        inflate<MoreVideosRecyclerItemBinding>(R.layout.more_videos_recycler_item) { setVideo(MoreVideoBean(title = "Clip")) }
            .run { check("video title", titleText.text.toString() == "Clip") }
        inflate<TemplateItemBinding>(R.layout.promotion_template_recycler_item) { template = TemplateBean(title = "Sale") }
            .run { check("template title", titleView.text.toString() == "Sale") }
        inflate<SoundsFlatListRecyclerItemBinding>(R.layout.sounds_flat_list_recycler_item) { item = SoundBean(title = "Bell", duration = 7) }.shows("Bell", "00:07")
        // select = true is expected to make the playing animation visible, and a duration of 3 is
        // expected to read 00:03.
        inflate<SoundItemBinding>(R.layout.music_list_recycler_view) { sound = SoundBean(title = "Door", duration = 3, select = true) }
            .run { check("sound", titleText.text.toString() == "Door" && durationText.text.toString() == "00:03" && playingAnimation.visibility == View.VISIBLE) }
        inflate<BgmItemBinding>(R.layout.bgm_list_recycler_item) { bgm = BgmBean(title = "Calm", duration = 90) }
            .run { check("bgm title", titleText.text.toString() == "Calm"); shows("90秒") }
        // actualPrice 1990 is expected to show as "19", which is the whole-number part of dividing
        // by 100, while perDay gets a "¥" prefix.
        inflate<VipPackageItemBinding>(R.layout.vip_package_recycler_view) { pack = MemberPackageBean(actualPrice = 1990, perDay = "0.5", desc = "年卡", payPercentage = 60) }
            .shows("19", "¥0.5", "年卡", "60%用户选择")
        // The parent row of the income view must hold the income text but not the title, so the
        // income sits next to its own label and not in the title's row.
        inflate<ProjectsItemBinding>(R.layout.projects_recycler_item) { project = ProfitableProjectsBean(title = "Voice", incomeStr = "500元") }.run {
            val incomeRow = root.findViewById<View>(R.id.tv_item_income).parent as ViewGroup
            check("project income beside its label", "500元" in texts(incomeRow) && "Voice" !in texts(incomeRow)); shows("Voice")
        }
        inflate<VideoListRecyclerItemBinding>(R.layout.video_list_recycler_item) {
            setDubberVideo(DubberVideoBean(title = "Trailer", dubber = DubberConciseBean(nickname = "Ann")))
        }.shows("Trailer", "Ann")
        // Selected and unselected items are inflated separately, so each state starts from a fresh
        // binding. The Robolectric shadow reports which drawable resource each image was created
        // from.
        val picked = inflate<MaterialPicRecyclerItemBinding>(R.layout.material_pic_recycler_item) { item = PicBean(select = true) }
        val unpicked = inflate<MaterialPicRecyclerItemBinding>(R.layout.material_pic_recycler_item) { item = PicBean() }
        check("picked mark", shadowOf(picked.iconImage.drawable).createdFromResId == R.drawable.icon_pic_check_sel &&
            shadowOf(unpicked.iconImage.drawable).createdFromResId == R.drawable.icon_pic_check_def)
        inflate<AbstractDubbingTaskItemBinding>(R.layout.dubbing_record_recycler_item) {
            setDubbingTask(DubbingTaskInfoBean(pureTxt = "Hi all", dubber = DubberConciseBean(nickname = "Ann")))
        }.run { check("dubbing task", pureTextView.text.toString() == "Hi all" && nicknameView.text.toString() == "Ann") }
        // Comparing against "" makes the assertion message print every failure line.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun screensShowTheirBean() {
        // levelIcon is read through DubberDetailActivityBindingImpl. With rate 1 in details, the
        // level-A drawable is expected.
        inflate<DubberDetailActivityBinding>(R.layout.dubber_detail_activity) { dubberDetails = details }.run {
            shows("Ann", "Calm voice", "Hello there", "（2种情绪）")
            check("level A mark", shadowOf((this as DubberDetailActivityBindingImpl).levelIcon.drawable).createdFromResId == R.drawable.icon_level_a_dubber)
        }
        // this.details is the binding's variable; the label picks out the test's own details bean
        // on the right-hand side.
        inflate<DubberDetailsBinding>(R.layout.dubbing_edit_activity) { this.details = this@BoundVariablesTest.details }
            .run { check("edit screen dubber", nicknameText.text.toString() == "Ann" && introText.text.toString() == "Calm voice"); shows("（2种情绪）") }
        inflate<DubbingFragmentBinding>(R.layout.dubbing_fragment) { dubber = details }.run { check("dubbing fragment dubber", nameText.text.toString() == "Ann") }
        inflate<BaseDubbingContentBinding>(R.layout.dubbing_synthesis_activity) {
            content = DubbingContentBean(dubbingName = "Ann", dubbingContent = "Read this").apply { emotionStr = "Happy" }
        }.run { check("synthesis", contentText.text.toString() == "Read this" && nameText.text.toString() == "Ann"); shows("（Happy）") }
        // With tabIndex 1, only the list should be visible and the cover should be gone.
        inflate<MaterialTypeFragmentBinding>(R.layout.material_type_fragment) { tabIndex = 1 }
            .run { check("tab 1 shows the list alone", list.visibility == View.VISIBLE && cover.visibility == View.GONE) }
        // The mine screen reads the stored user, so logging out first gives a known starting
        // state. The later setUser reaches the view through executePendingBindings alone, so the
        // view model has to be watching the stored user.
        SPUtils.logout()
        // A lifecycleOwner is needed for LiveData-backed expressions in the layout to update after
        // the first bind.
        inflate<MineFragmentBinding>(R.layout.mine_fragment) { lifecycleOwner = activity; viewModel = MineViewModel() }.run {
            check("mine asks to log in", tvUserId.text.toString() == activity.getString(R.string.mine_login_hint))
            SPUtils.setUser(UserBean().apply { userId = 7 })
            executePendingBindings()
            check("mine shows the user id", tvUserId.text.toString() == activity.getString(R.string.mine_user_id, 7))
        }
        // The test keeps the view model so that it can change the model's LiveData after binding.
        val model = BgmViewModel()
        inflate<BgmActivityBinding>(R.layout.bgm_activity) { lifecycleOwner = activity; viewModel = model }.run {
            // The value is set only after inflation, which checks that the binding observes
            // selectBgmBean rather than reading it once.
            model.selectBgmBean.value = BgmBean(title = "Calm", duration = 30)
            executePendingBindings()
            check("bgm screen", titleText.text.toString() == "Calm"); shows("30秒")
        }
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun clickListenersReachTheViewsTheScreensDispatchOn() {
        // Holds the views the listener received, in order, and is cleared before each click.
        val clicked = ArrayList<View>()
        // onClick forwards straight to onNoRepeatClick, so every click in this test is recorded,
        // whichever of the two methods a layout is wired to.
        val listener = object : NoRepeatClickListener {
            override fun onNoRepeatClick(v: View) { clicked.add(v) }
            override fun onClick(v: View) = onNoRepeatClick(v)
        }
        // Each view must be non-null and, when clicked, must be the only view the listener
        // receives. A null view fails with its index.
        fun ViewDataBinding.reaches(vararg views: View?) = views.forEachIndexed { i, v ->
            clicked.clear()
            v?.performClick()
            // The label names the view by its resource entry name when it has a positive id, and
            // uses an empty name otherwise.
            check("${javaClass.simpleName} view $i (${v?.id?.let { if (it > 0) activity.resources.getResourceEntryName(it) else "" }})", v != null && clicked == listOf(v))
        }
        // Looks each id up under the root. An id absent from the layout gives null, which reaches
        // then reports.
        fun ViewDataBinding.reachesIds(vararg ids: Int) = reaches(*ids.map { root.findViewById<View>(it) }.toTypedArray())
        // The edit activity and the dubbing fragment share these targets; the fragment adds the
        // import button.
        val dubbingIds = intArrayOf(R.id.iv_audio_controller, R.id.tv_dubbing_bgm, R.id.tv_dubbing_setup, R.id.tv_dubbing_template,
            R.id.tv_clear_txt, R.id.tv_edit_dubber, R.id.tv_insert_time, R.id.tv_generate_dubbing, R.id.tv_regenerate_dubbing, R.id.tv_save_dubbing)
        // Each layout takes the listener through its own variable, such as the click-listener
        // setter, fragment, handler, click or activity.
        inflate<DubberDetailsBinding>(R.layout.dubbing_edit_activity) { setClickListener(listener) }.reachesIds(*dubbingIds)
        inflate<DubbingFragmentBinding>(R.layout.dubbing_fragment) { fragment = listener }.reachesIds(*dubbingIds, R.id.tv_import_txt)
        inflate<BaseDubbingContentBinding>(R.layout.dubbing_synthesis_activity) { clickListener = listener }
            .reachesIds(R.id.iv_audio_controller, R.id.tv_again_edit, R.id.tv_audition)
        inflate<ActivityMusicPlayerBinding>(R.layout.music_player_activity) { handler = listener }
            .reachesIds(R.id.iv_next, R.id.iv_last, R.id.iv_player, R.id.iv_playlist)
        inflate<MineFragmentBinding>(R.layout.mine_fragment) { click = listener }
            .reachesIds(R.id.iv_avatar, R.id.iv_vip_card, R.id.tv_open_member, R.id.tv_my_soundeffect)
        // activity here is the binding's listener variable, not the test's activity field.
        inflate<CopywritingDetailBinding>(R.layout.copywriting_detail_activity) { activity = listener }
            .reachesIds(R.id.tv_copy_text, R.id.tv_download_video, R.id.tv_video_title, R.id.iv_vip_card, R.id.tv_help)
        inflate<ToolsBaseBinding>(R.layout.tools_fragment) { setClickListener(listener) }
            .reachesIds(R.id.cl_dubbing_template, R.id.cl_text_extract, R.id.cl_video_to_text)
        // These views are checked through binding fields rather than ids.
        inflate<Md5ModifyActivityBinding>(R.layout.md5_modify_activity) { setClickListener(listener) }.run { reaches(chooseVideoButton, modifyButton) }
        inflate<MoreVideosActivityBinding>(R.layout.more_videos_activity) { setClickListener(listener) }.run { reaches(parseButton, clearButton) }
        inflate<NoWatermarkActivityBinding>(R.layout.no_watermark_activity) { setClickListener(listener) }
            .run { reaches(pasteButton, parseButton, saveVideoButton, helpButton, copyButton) }
        inflate<VoiceRecognitionFragmentBinding>(R.layout.voice_recognition_fragment) { setClickListener(listener) }
            .run { reaches(pictureTab, audioTab, chooseFileButton, startButton, videoTab, pasteButton, copyButton) }
        // Any missing or misrouted click is listed together in one message.
        assertEquals("", failures.joinToString("\n"))
    }
}
