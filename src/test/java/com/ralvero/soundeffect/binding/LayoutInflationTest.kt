/*
 * Inflates every layout known to the data-binding mapper and checks each one against the binding
 * type its callers cast it to. usedAs maps layout entry names to the classes expected for them.
 * Layouts not listed only have to inflate to a non-null binding. Each layout id from the mapper's
 * lookup is turned into its entry name, inflated and compared. Every failure, including a thrown
 * error, becomes one message line, so a single run names every broken layout.
 */
package com.ralvero.soundeffect.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.ralvero.soundeffect.DataBinderMapperImpl
import com.ralvero.soundeffect.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout of the mapper inflates into the binding type its users cast to. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    /** layout -> the type its screen, adapter or including binding casts to; the rest only have to inflate. */
    private val usedAs = """
        about_activity app.binding.AboutActivityBinding
        ai_dubber_fragment databinding.FragmentAiDubberBinding
        bgm_activity databinding.BgmActivityBinding
        bgm_list_fragment app.binding.BgmListBinding
        category_fragment app.databinding.CategoryFragmentBinding
        category_recycler_item app.binding.BaseSoundCategoryBinding
        category_second_recycler_item app.binding.SoundComposeCategoryBinding
        category_third_child_recycler_item app.binding.SoundCategoryBindingBase
        category_third_recycler_item app.binding.ComposeCategoryBindingBase
        child_category_list_recycler_item app.databinding.ChildCategoryListRecyclerItemBinding
        child_member_list_recycler_item app.databinding.ChildMemberListRecyclerItemBinding
        copywriting_detail_activity app.binding.CopywritingDetailBinding
        copywriting_list_recycler_item app.binding.CopywritingItemBinding
        copywriting_record_recycler_item databinding.CopywritingRecordItemBinding
        dialog_params_recycler_item app.binding.DialogParamsBinding
        dubber_activity app.binding.AbstractIncludeContainerBinding
        dubber_category_recycler_item app.binding.BaseDubberCategoryBinding
        dubber_detail_activity app.binding.DubberDetailActivityBinding
        dubber_emotion_flat_recycler_item app.binding.AudioItemBinding
        dubber_emotion_recycler_item app.binding.AudioCardBindingBase
        dubber_flat_recycler_item app.binding.DubberItemBinding
        dubber_list_recycler_item binding.DubberListItemBinding
        dubber_tags_recycler_view binding.DubberTagsBinding
        dubbing_download_recycler_view app.binding.MenuItemBaseBinding
        dubbing_edit_activity app.binding.DubberDetailsBinding
        dubbing_fragment databinding.DubbingFragmentBinding
        dubbing_synthesis_activity app.binding.BaseDubbingContentBinding
        dubbing_tools_recycler_item app.databinding.DubbingToolsRecyclerItemBinding
        home_category_list_recycler_item app.binding.HomeCategoryListRecyclerItemBinding
        home_fragment databinding.HomeFragmentBinding
        hot_category_recycler_view app.databinding.HotCategoryRecyclerViewBinding
        html_activity app.binding.WebPageBinding
        include_sound_search_layout databinding.IncludedHeaderBinding
        include_sound_title app.binding.IncludeSoundTitleBinding
        link_paste_dialog app.binding.ContentDialogBinding
        login_phone_activity app.binding.LoginPhoneActivityBinding
        main_activity databinding.ActivityMainBinding
        material_pic_recycler_item app.databinding.MaterialPicRecyclerItemBinding
        md5_modify_activity databinding.Md5ModifyActivityBinding
        member_activity app.binding.MemberActivityBinding
        mine_fragment app.binding.MineFragmentBinding
        more_videos_activity databinding.MoreVideosActivityBinding
        more_videos_recycler_item databinding.MoreVideosRecyclerItemBinding
        music_player_activity databinding.ActivityMusicPlayerBinding
        my_soundeffect_activity databinding.MySoundeffectActivityBinding
        no_watermark_activity databinding.NoWatermarkActivityBinding
        profile_menu_item app.databinding.ProfileMenuItemBinding
        projects_recycler_item app.databinding.ProjectsItemBinding
        promotion_template_recycler_item databinding.TemplateItemBinding
        search_activity app.databinding.SearchActivityBinding
        search_hot_recycler_view app.databinding.SearchHotItemBinding
        setting_activity app.binding.SettingListBinding
        show_sound_effect_list_dialog databinding.ShowSoundEffectListDialogBinding
        sound_list_activity app.databinding.SoundListBinding
        sounds_flat_list_recycler_item app.databinding.SoundsFlatListRecyclerItemBinding
        splash_activity app.binding.FrameBindingBase
        template_activity databinding.TemplateActivityBinding
        template_fragment databinding.TemplateFragmentBinding
        text_list_recycler_item databinding.TextListRecyclerItemBinding
        tools_fragment app.binding.ToolsBaseBinding
        vip_package_recycler_view app.databinding.VipPackageItemBinding
        voice_recognition_activity databinding.VoiceRecognitionActivityBinding
        voice_recognition_fragment databinding.VoiceRecognitionFragmentBinding
    """.trim().lines().associate { line -> line.trim().split(" ").let { it[0] to Class.forName(it[1]) } }

    /**
     * Any Throwable during inflation is caught and reported as a failure for that layout alone.
     */
    @Test
    fun everyMappedLayoutInflatesIntoTheTypeItsUsersCastTo() {
        // A resumed FragmentActivity supplies the context, and its theme is set before anything is
        // inflated.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        // The lookup is keyed by layout resource id, and keyAt walks those ids by index.
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // mapNotNull keeps only failure messages; a null result means the layout passed.
        val failures = (0 until lookup.size()).mapNotNull { i ->
            val layout = lookup.keyAt(i)
            // usedAs is keyed by entry name, so each id is converted to its name before the
            // lookup.
            val name = activity.resources.getResourceEntryName(layout)
            try {
                // Inflated with attachToParent false, so parent only supplies layout params.
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, parent, false)
                // A null type means no cast is expected for this layout.
                val type = usedAs[name]
                when {
                    binding == null -> "$name: no binding"
                    // isInstance accepts subclasses, so a binding that extends the expected base
                    // type passes.
                    type != null && !type.isInstance(binding) -> "$name: ${binding.javaClass.name} is no ${type.name}"
                    else -> null
                }
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        // Pins how many layouts the mapper knows, so adding or removing one fails here until the
        // count is updated. Because this assertion comes first, a wrong count hides the per-layout
        // failures.
        assertEquals(93, lookup.size())
        // All per-layout failures are printed together in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
