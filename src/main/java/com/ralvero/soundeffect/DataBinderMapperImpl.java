/*
 * Turns an Android layout resource id plus an inflated root view into the binding object for one
 * of this app's 93 data-bound layouts. A static table, filled once when the class loads, maps each
 * R.layout id to a local index from 1 to 93. The single-view getDataBinder looks up that index,
 * checks the root view's tag against the one string expected for the layout, and either builds the
 * matching binding class or throws. Ids missing from the table give null, and the multi-view
 * overload gives null for every layout it can look up. collectDependencies returns two further
 * mapper instances, and the tag and BR-name lookups always answer 0 and null.
 */
package com.ralvero.soundeffect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AboutActivityBindingImpl;
import databinding.AiDubberFragmentBindingImpl;
import databinding.AiFragmentBindingImpl;
import databinding.AppPraiseDialogBindingImpl;
import databinding.BgmActivityBindingImpl;
import databinding.BgmListFragmentBindingImpl;
import app.databinding.BgmItemBindingImpl;
import databinding.CategoryFragmentBindingImpl;
import databinding.CategoryRecyclerItemBindingImpl;
import databinding.CategorySecondRecyclerItemBindingImpl;
import databinding.CategoryThirdChildRecyclerItemBindingImpl;
import databinding.CategoryThirdRecyclerItemBindingImpl;
import databinding.ChildCategoryListRecyclerItemBindingImpl;
import databinding.ChildMemberListRecyclerItemBindingImpl;
import databinding.CopywritingDetailActivityBindingImpl;
import databinding.CopywritingFragmentBindingImpl;
import databinding.CopywritingListRecyclerItemBindingImpl;
import databinding.CopywritingRecordRecyclerItemBindingImpl;
import databinding.DialogParamsRecyclerItemBindingImpl;
import app.databinding.DubberItemBindingImpl;
import databinding.DubberActivityBindingImpl;
import databinding.DubberCategoryRecyclerItemBindingImpl;
import databinding.DubberDetailActivityBindingImpl;
import databinding.DubberEmotionFlatRecyclerItemBindingImpl;
import databinding.DubberEmotionRecyclerItemBindingImpl;
import databinding.DubberFlatRecyclerItemBindingImpl;
import databinding.DubberListRecyclerItemBindingImpl;
import databinding.DubberTagsRecyclerViewBindingImpl;
import databinding.DubbingDownloadRecyclerViewBindingImpl;
import databinding.DubbingEditActivityBindingImpl;
import databinding.DubbingFragmentBindingImpl;
import databinding.DubbingParamsDialogBindingImpl;
import app.databinding.DubbingTaskItemBindingImpl;
import databinding.DubbingSetupDialogBindingImpl;
import databinding.DubbingSynthesisActivityBindingImpl;
import databinding.DubbingToolsRecyclerItemBindingImpl;
import databinding.HomeCategoryListRecyclerItemBindingImpl;
import databinding.HomeFragmentBindingImpl;
import databinding.HotCategoryRecyclerViewBindingImpl;
import databinding.HtmlActivityBindingImpl;
import databinding.IncludeDubbingContentBindingImpl;
import databinding.IncludeSoundSearchLayoutBindingImpl;
import databinding.IncludeSoundTitleBindingImpl;
import databinding.LinkPasteDialogBindingImpl;
import databinding.LoadingDialogBindingImpl;
import app.databinding.WelcomeBindingImpl;
import databinding.LoginPhoneActivityBindingImpl;
import databinding.LogoutPopupBindingImpl;
import databinding.MainActivityBindingImpl;
import databinding.MainRecommendDialogBindingImpl;
import databinding.MaterialActivityBindingImpl;
import databinding.MaterialPicRecyclerItemBindingImpl;
import databinding.MaterialTypeFragmentBindingImpl;
import databinding.Md5ModifyActivityBindingImpl;
import databinding.MemberActivityBindingImpl;
import databinding.MineFragmentBindingImpl;
import databinding.MoreVideosActivityBindingImpl;
import databinding.MoreVideosRecyclerItemBindingImpl;
import app.databinding.SoundItemBindingImpl;
import databinding.MusicPlayerActivityBindingImpl;
import databinding.MyCopywritingActivityBindingImpl;
import databinding.MyDubbingActivityBindingImpl;
import databinding.MySoundeffectActivityBindingImpl;
import databinding.NoWatermarkActivityBindingImpl;
import databinding.PopularFragmentBindingImpl;
import databinding.ProfileMenuItemBindingImpl;
import databinding.ProjectsRecyclerItemBindingImpl;
import databinding.PromotionTemplateRecyclerItemBindingImpl;
import databinding.SearchActivityBindingImpl;
import databinding.SearchHotRecyclerViewBindingImpl;
import databinding.SettingActivityBindingImpl;
import app.databinding.TwoTextBindingImpl;
import databinding.ShowPrivacyDialogBindingImpl;
import databinding.ShowPrivacyOutDialogBindingImpl;
import databinding.ShowSetDubbingNameDialogBindingImpl;
import databinding.ShowSoundEffectListDialogBindingImpl;
import databinding.SoundListActivityBindingImpl;
import databinding.SoundsFlatListRecyclerItemBindingImpl;
import databinding.SplashActivityBindingImpl;
import databinding.TemplateActivityBindingImpl;
import databinding.TemplateFragmentBindingImpl;
import databinding.TextListRecyclerItemBindingImpl;
import databinding.ToolsFragmentBindingImpl;
import databinding.TxtExtractActivityBindingImpl;
import app.databinding.VideoPagerBindingImpl;
import databinding.VideoListFragmentBindingImpl;
import databinding.VideoListRecyclerItemBindingImpl;
import databinding.VideoPlayRecyclerItemBindingImpl;
import databinding.VipPackageRecyclerViewBindingImpl;
import databinding.VipPaymentDialogBindingImpl;
import databinding.VipRetentionDialogBindingImpl;
import databinding.VoiceRecognitionActivityBindingImpl;
import databinding.VoiceRecognitionFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the AndroidX DataBinderMapper. Its only state is the static lookup table, so every
 * instance gives the same answers, and creating extra instances has no effect beyond the object
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local indices are distinct positive ints from 1 to 93. They must stay positive and
     * unique because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
     * anything not above 0 as "not one of ours". A new layout needs a fresh nonzero value, a put
     * in the static block, and a matching case in the switch.
     */
    private static final int LAYOUT_ABOUTACTIVITY = 1;
    private static final int LAYOUT_AIDUBBERFRAGMENT = 2;
    private static final int LAYOUT_AIFRAGMENT = 3;
    private static final int LAYOUT_APPPRAISEDIALOG = 4;
    private static final int LAYOUT_BGMACTIVITY = 5;
    /**
     * Declared before index 6 but holds 7. Only the value matters, because the table and the
     * switch both use it and ignore the order of declaration. It stands for
     * bgm_list_recycler_item, which is turned into BgmItemBindingImpl from the app.databinding
     * package.
     */
    private static final int LAYOUT_BGMITEM = 7;
    /**
     * Index 6 is bgm_list_fragment. Its put and its case both come before those of index 7,
     * matching the numeric order even though this declaration comes second.
     */
    private static final int LAYOUT_BGMLISTFRAGMENT = 6;
    private static final int LAYOUT_CATEGORYFRAGMENT = 8;
    private static final int LAYOUT_CATEGORYRECYCLERITEM = 9;
    private static final int LAYOUT_CATEGORYSECONDRECYCLERITEM = 10;
    private static final int LAYOUT_CATEGORYTHIRDCHILDRECYCLERITEM = 11;
    private static final int LAYOUT_CATEGORYTHIRDRECYCLERITEM = 12;
    private static final int LAYOUT_CHILDCATEGORYLISTRECYCLERITEM = 13;
    private static final int LAYOUT_CHILDMEMBERLISTRECYCLERITEM = 14;
    private static final int LAYOUT_COPYWRITINGDETAILACTIVITY = 15;
    private static final int LAYOUT_COPYWRITINGFRAGMENT = 16;
    private static final int LAYOUT_COPYWRITINGLISTRECYCLERITEM = 17;
    private static final int LAYOUT_COPYWRITINGRECORDRECYCLERITEM = 18;
    private static final int LAYOUT_DIALOGPARAMSRECYCLERITEM = 19;
    /**
     * Index 20 stands for dialog_recommend_dubber_recycler_item. Unlike most entries, its case
     * builds DubberItemBindingImpl from app.databinding rather than a class named after the
     * layout, so renaming either side means editing that case.
     */
    private static final int LAYOUT_DIALOGRECOMMENDDUBBERRECYCLERITEM = 20;
    private static final int LAYOUT_DUBBERACTIVITY = 21;
    private static final int LAYOUT_DUBBERCATEGORYRECYCLERITEM = 22;
    private static final int LAYOUT_DUBBERDETAILACTIVITY = 23;
    private static final int LAYOUT_DUBBEREMOTIONFLATRECYCLERITEM = 24;
    private static final int LAYOUT_DUBBEREMOTIONRECYCLERITEM = 25;
    private static final int LAYOUT_DUBBERFLATRECYCLERITEM = 26;
    private static final int LAYOUT_DUBBERLISTRECYCLERITEM = 27;
    private static final int LAYOUT_DUBBERTAGSRECYCLERVIEW = 28;
    private static final int LAYOUT_DUBBINGDOWNLOADRECYCLERVIEW = 29;
    private static final int LAYOUT_DUBBINGEDITACTIVITY = 30;
    private static final int LAYOUT_DUBBINGFRAGMENT = 31;
    private static final int LAYOUT_DUBBINGPARAMSDIALOG = 32;
    /**
     * Index 33 is dubbing_record_recycler_item, whose case constructs DubbingTaskItemBindingImpl.
     * The layout name and the binding class name do not match, so search by the index, not by the
     * class name, when tracing this layout.
     */
    private static final int LAYOUT_DUBBINGRECORDRECYCLERITEM = 33;
    private static final int LAYOUT_DUBBINGSETUPDIALOG = 34;
    private static final int LAYOUT_DUBBINGSYNTHESISACTIVITY = 35;
    private static final int LAYOUT_DUBBINGTOOLSRECYCLERITEM = 36;
    private static final int LAYOUT_HOMECATEGORYLISTRECYCLERITEM = 37;
    private static final int LAYOUT_HOMEFRAGMENT = 38;
    private static final int LAYOUT_HOTCATEGORYRECYCLERVIEW = 39;
    private static final int LAYOUT_HTMLACTIVITY = 40;
    private static final int LAYOUT_INCLUDEDUBBINGCONTENT = 41;
    private static final int LAYOUT_INCLUDESOUNDSEARCHLAYOUT = 42;
    private static final int LAYOUT_INCLUDESOUNDTITLE = 43;
    private static final int LAYOUT_LINKPASTEDIALOG = 44;
    private static final int LAYOUT_LOADINGDIALOG = 45;
    /**
     * Index 46 is login_activity. Its case returns WelcomeBindingImpl, which is imported from
     * app.databinding. login_phone_activity, index 47, is a separate layout with its own
     * LoginPhoneActivityBindingImpl.
     */
    private static final int LAYOUT_LOGINACTIVITY = 46;
    private static final int LAYOUT_LOGINPHONEACTIVITY = 47;
    private static final int LAYOUT_LOGOUTPOPUP = 48;
    private static final int LAYOUT_MAINACTIVITY = 49;
    private static final int LAYOUT_MAINRECOMMENDDIALOG = 50;
    private static final int LAYOUT_MATERIALACTIVITY = 51;
    private static final int LAYOUT_MATERIALPICRECYCLERITEM = 52;
    private static final int LAYOUT_MATERIALTYPEFRAGMENT = 53;
    private static final int LAYOUT_MD5MODIFYACTIVITY = 54;
    private static final int LAYOUT_MEMBERACTIVITY = 55;
    private static final int LAYOUT_MINEFRAGMENT = 56;
    private static final int LAYOUT_MOREVIDEOSACTIVITY = 57;
    private static final int LAYOUT_MOREVIDEOSRECYCLERITEM = 58;
    /**
     * Index 59 is music_list_recycler_view, which becomes SoundItemBindingImpl from
     * app.databinding. The next index, 60, is music_player_activity, with a binding class named
     * after its layout.
     */
    private static final int LAYOUT_MUSICLISTRECYCLERVIEW = 59;
    private static final int LAYOUT_MUSICPLAYERACTIVITY = 60;
    private static final int LAYOUT_MYCOPYWRITINGACTIVITY = 61;
    private static final int LAYOUT_MYDUBBINGACTIVITY = 62;
    private static final int LAYOUT_MYSOUNDEFFECTACTIVITY = 63;
    private static final int LAYOUT_NOWATERMARKACTIVITY = 64;
    private static final int LAYOUT_POPULARFRAGMENT = 65;
    private static final int LAYOUT_PROFILEMENUITEM = 66;
    private static final int LAYOUT_PROJECTSRECYCLERITEM = 67;
    private static final int LAYOUT_PROMOTIONTEMPLATERECYCLERITEM = 68;
    private static final int LAYOUT_SEARCHACTIVITY = 69;
    private static final int LAYOUT_SEARCHHOTRECYCLERVIEW = 70;
    private static final int LAYOUT_SETTINGACTIVITY = 71;
    /**
     * Index 72 is setting_recycler_view, bound through TwoTextBindingImpl, while index 71,
     * setting_activity, uses SettingActivityBindingImpl. The two setting layouts are built by
     * classes from different packages.
     */
    private static final int LAYOUT_SETTINGRECYCLERVIEW = 72;
    private static final int LAYOUT_SHOWPRIVACYDIALOG = 73;
    private static final int LAYOUT_SHOWPRIVACYOUTDIALOG = 74;
    private static final int LAYOUT_SHOWSETDUBBINGNAMEDIALOG = 75;
    private static final int LAYOUT_SHOWSOUNDEFFECTLISTDIALOG = 76;
    private static final int LAYOUT_SOUNDLISTACTIVITY = 77;
    private static final int LAYOUT_SOUNDSFLATLISTRECYCLERITEM = 78;
    private static final int LAYOUT_SPLASHACTIVITY = 79;
    private static final int LAYOUT_TEMPLATEACTIVITY = 80;
    private static final int LAYOUT_TEMPLATEFRAGMENT = 81;
    private static final int LAYOUT_TEXTLISTRECYCLERITEM = 82;
    private static final int LAYOUT_TOOLSFRAGMENT = 83;
    private static final int LAYOUT_TXTEXTRACTACTIVITY = 84;
    /**
     * Index 85 is video_activity. Its case builds VideoPagerBindingImpl from app.databinding,
     * unlike its neighbours 86 to 88, whose classes carry their layout names.
     */
    private static final int LAYOUT_VIDEOACTIVITY = 85;
    private static final int LAYOUT_VIDEOLISTFRAGMENT = 86;
    private static final int LAYOUT_VIDEOLISTRECYCLERITEM = 87;
    private static final int LAYOUT_VIDEOPLAYRECYCLERITEM = 88;
    private static final int LAYOUT_VIPPACKAGERECYCLERVIEW = 89;
    private static final int LAYOUT_VIPPAYMENTDIALOG = 90;
    private static final int LAYOUT_VIPRETENTIONDIALOG = 91;
    private static final int LAYOUT_VOICERECOGNITIONACTIVITY = 92;
    /**
     * 93 is the highest index, and it equals both the number of puts below and the initial
     * capacity given to the SparseIntArray. Adding a layout raises all three.
     */
    private static final int LAYOUT_VOICERECOGNITIONFRAGMENT = 93;
    // Maps R.layout ids to the local layout indices used by getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);
    static {
      // Runs once during class initialisation, so the table is full before any getDataBinder call
      // can reach it. Each put keys by the resource id, not by position. If the same R.layout id
      // were put twice, the later index would replace the earlier one, because SparseIntArray.put
      // overwrites an existing key.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_dubber_fragment, LAYOUT_AIDUBBERFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_fragment, LAYOUT_AIFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_praise_dialog, LAYOUT_APPPRAISEDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgm_activity, LAYOUT_BGMACTIVITY);
      // The sixth put uses index 6 and the seventh uses 7, so the puts run in numeric order even
      // where the constants above were declared out of order.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgm_list_fragment, LAYOUT_BGMLISTFRAGMENT);
      // Worked example: for R.layout.bgm_list_recycler_item, a get returns 7, which selects case
      // LAYOUT_BGMITEM. That case accepts only the tag "layout/bgm_list_recycler_item_0" and then
      // returns a new BgmItemBindingImpl.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgm_list_recycler_item, LAYOUT_BGMITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_recycler_item, LAYOUT_CATEGORYRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_second_recycler_item, LAYOUT_CATEGORYSECONDRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_third_child_recycler_item, LAYOUT_CATEGORYTHIRDCHILDRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_third_recycler_item, LAYOUT_CATEGORYTHIRDRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_category_list_recycler_item, LAYOUT_CHILDCATEGORYLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_member_list_recycler_item, LAYOUT_CHILDMEMBERLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_detail_activity, LAYOUT_COPYWRITINGDETAILACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_fragment, LAYOUT_COPYWRITINGFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_list_recycler_item, LAYOUT_COPYWRITINGLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriting_record_recycler_item, LAYOUT_COPYWRITINGRECORDRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_params_recycler_item, LAYOUT_DIALOGPARAMSRECYCLERITEM);
      // This resource id maps to 20. In getDataBinder, 20 leads to the DubberItemBindingImpl case,
      // so the layout name here and the class created there differ.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_dubber_recycler_item, LAYOUT_DIALOGRECOMMENDDUBBERRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_activity, LAYOUT_DUBBERACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_category_recycler_item, LAYOUT_DUBBERCATEGORYRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_detail_activity, LAYOUT_DUBBERDETAILACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_emotion_flat_recycler_item, LAYOUT_DUBBEREMOTIONFLATRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_emotion_recycler_item, LAYOUT_DUBBEREMOTIONRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_flat_recycler_item, LAYOUT_DUBBERFLATRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_list_recycler_item, LAYOUT_DUBBERLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_tags_recycler_view, LAYOUT_DUBBERTAGSRECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_download_recycler_view, LAYOUT_DUBBINGDOWNLOADRECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_edit_activity, LAYOUT_DUBBINGEDITACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_fragment, LAYOUT_DUBBINGFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_params_dialog, LAYOUT_DUBBINGPARAMSDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_record_recycler_item, LAYOUT_DUBBINGRECORDRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_setup_dialog, LAYOUT_DUBBINGSETUPDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_synthesis_activity, LAYOUT_DUBBINGSYNTHESISACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubbing_tools_recycler_item, LAYOUT_DUBBINGTOOLSRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_list_recycler_item, LAYOUT_HOMECATEGORYLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_category_recycler_view, LAYOUT_HOTCATEGORYRECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_activity, LAYOUT_HTMLACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dubbing_content, LAYOUT_INCLUDEDUBBINGCONTENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sound_search_layout, LAYOUT_INCLUDESOUNDSEARCHLAYOUT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sound_title, LAYOUT_INCLUDESOUNDTITLE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_paste_dialog, LAYOUT_LINKPASTEDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
      // login_activity maps to 46. In the switch, 46 checks the tag "layout/login_activity_0" and
      // builds WelcomeBindingImpl.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_phone_activity, LAYOUT_LOGINPHONEACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_popup, LAYOUT_LOGOUTPOPUP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_recommend_dialog, LAYOUT_MAINRECOMMENDDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_activity, LAYOUT_MATERIALACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_pic_recycler_item, LAYOUT_MATERIALPICRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_type_fragment, LAYOUT_MATERIALTYPEFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.md5_modify_activity, LAYOUT_MD5MODIFYACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_activity, LAYOUT_MEMBERACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_videos_activity, LAYOUT_MOREVIDEOSACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_videos_recycler_item, LAYOUT_MOREVIDEOSRECYCLERITEM);
      // music_list_recycler_view maps to 59. In the switch, 59 accepts
      // "layout/music_list_recycler_view_0" and returns SoundItemBindingImpl.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_list_recycler_view, LAYOUT_MUSICLISTRECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_player_activity, LAYOUT_MUSICPLAYERACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_copywriting_activity, LAYOUT_MYCOPYWRITINGACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dubbing_activity, LAYOUT_MYDUBBINGACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_soundeffect_activity, LAYOUT_MYSOUNDEFFECTACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_watermark_activity, LAYOUT_NOWATERMARKACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_fragment, LAYOUT_POPULARFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.projects_recycler_item, LAYOUT_PROJECTSRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_template_recycler_item, LAYOUT_PROMOTIONTEMPLATERECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_recycler_view, LAYOUT_SEARCHHOTRECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
      // setting_recycler_view maps to 72. In the switch, 72 accepts
      // "layout/setting_recycler_view_0" and returns TwoTextBindingImpl.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_recycler_view, LAYOUT_SETTINGRECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_dialog, LAYOUT_SHOWPRIVACYDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_out_dialog, LAYOUT_SHOWPRIVACYOUTDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_set_dubbing_name_dialog, LAYOUT_SHOWSETDUBBINGNAMEDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_sound_effect_list_dialog, LAYOUT_SHOWSOUNDEFFECTLISTDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_list_activity, LAYOUT_SOUNDLISTACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sounds_flat_list_recycler_item, LAYOUT_SOUNDSFLATLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_activity, LAYOUT_TEMPLATEACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_fragment, LAYOUT_TEMPLATEFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_list_recycler_item, LAYOUT_TEXTLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_extract_activity, LAYOUT_TXTEXTRACTACTIVITY);
      // video_activity maps to 85. In the switch, 85 accepts "layout/video_activity_0" and returns
      // VideoPagerBindingImpl.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_fragment, LAYOUT_VIDEOLISTFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_recycler_item, LAYOUT_VIDEOLISTRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_play_recycler_item, LAYOUT_VIDEOPLAYRECYCLERITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_recycler_view, LAYOUT_VIPPACKAGERECYCLERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_payment_dialog, LAYOUT_VIPPAYMENTDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_retention_dialog, LAYOUT_VIPRETENTIONDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_recognition_activity, LAYOUT_VOICERECOGNITIONACTIVITY);
      // The last of 93 puts. Every index from 1 to 93 appears exactly once as a value in this
      // block, so each switch case below can be reached from one resource id.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_recognition_fragment, LAYOUT_VOICERECOGNITIONFRAGMENT);
    }
    /**
     * Single-root path: resource id to local index, then a tag check on the root view, then
     * construction of the binding over that view. The result is a new binding for a known layout
     * with the right tag, an exception for a known layout with a missing or wrong tag, and null
     * for any other id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A layout id that was never put, including 0 or any id from another module, comes back as 0
      // because that is SparseIntArray's default for a missing key.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // Only indices above 0 are ours. For an unknown id this test fails, the tag is never read,
      // and the method returns null without touching the view.
      if(localizedLayoutId > 0) {
        // The tag comes from the root view itself. It is compared with one literal per layout, so
        // this method depends on the view already carrying the tag string for the layout it was
        // inflated from.
        final Object tag = view.getTag();
        // A known layout whose root has no tag fails at once with a generic RuntimeException,
        // before any case runs. This is a different exception type from the
        // IllegalArgumentException thrown for a wrong tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // There is no default branch. Each of the 93 cases either returns a binding or throws, and
        // every index the table can produce has a case, so control reaches the return after the
        // switch only for unknown ids.
        switch(localizedLayoutId) {
          // Each case follows the same shape: compare the literal "layout/<name>_0" with the tag,
          // then construct or throw. Because the literal is the receiver of equals, a tag that is
          // not a String, or a string with any other suffix, never matches and goes to the throw.
          case  LAYOUT_ABOUTACTIVITY: {
            if ("layout/about_activity_0".equals(tag)) {
              // The binding is constructed directly over the given view with the caller's
              // component. The constructor receives the view itself and not a copy, and a fresh
              // object is made on every call.
              return new AboutActivityBindingImpl(component, view);
            }
            // Reached when the view belongs to a known layout but carries a different tag. The
            // message names the expected layout and appends the received tag via string
            // concatenation, which makes a mismatched inflation easy to spot in a crash log.
            throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_AIDUBBERFRAGMENT: {
            if ("layout/ai_dubber_fragment_0".equals(tag)) {
              return new AiDubberFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ai_dubber_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_AIFRAGMENT: {
            if ("layout/ai_fragment_0".equals(tag)) {
              return new AiFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ai_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_APPPRAISEDIALOG: {
            if ("layout/app_praise_dialog_0".equals(tag)) {
              return new AppPraiseDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_praise_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_BGMACTIVITY: {
            if ("layout/bgm_activity_0".equals(tag)) {
              return new BgmActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgm_activity is invalid. Received: " + tag);
          }
          // Case 6 is listed before case 7 here as well. A switch on int constants does not depend
          // on the order of its cases, so this order has no effect on which branch runs.
          case  LAYOUT_BGMLISTFRAGMENT: {
            if ("layout/bgm_list_fragment_0".equals(tag)) {
              return new BgmListFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgm_list_fragment is invalid. Received: " + tag);
          }
          // Index 7, the bgm_list_recycler_item case, yields BgmItemBindingImpl rather than a
          // class named after the layout. The exception message still names the layout, so logs
          // show the layout name, not the class.
          case  LAYOUT_BGMITEM: {
            if ("layout/bgm_list_recycler_item_0".equals(tag)) {
              return new BgmItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgm_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYFRAGMENT: {
            if ("layout/category_fragment_0".equals(tag)) {
              return new CategoryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYRECYCLERITEM: {
            if ("layout/category_recycler_item_0".equals(tag)) {
              return new CategoryRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for category_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYSECONDRECYCLERITEM: {
            if ("layout/category_second_recycler_item_0".equals(tag)) {
              return new CategorySecondRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for category_second_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYTHIRDCHILDRECYCLERITEM: {
            if ("layout/category_third_child_recycler_item_0".equals(tag)) {
              return new CategoryThirdChildRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for category_third_child_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CATEGORYTHIRDRECYCLERITEM: {
            if ("layout/category_third_recycler_item_0".equals(tag)) {
              return new CategoryThirdRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for category_third_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHILDCATEGORYLISTRECYCLERITEM: {
            if ("layout/child_category_list_recycler_item_0".equals(tag)) {
              return new ChildCategoryListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for child_category_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHILDMEMBERLISTRECYCLERITEM: {
            if ("layout/child_member_list_recycler_item_0".equals(tag)) {
              return new ChildMemberListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for child_member_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COPYWRITINGDETAILACTIVITY: {
            if ("layout/copywriting_detail_activity_0".equals(tag)) {
              return new CopywritingDetailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for copywriting_detail_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_COPYWRITINGFRAGMENT: {
            if ("layout/copywriting_fragment_0".equals(tag)) {
              return new CopywritingFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for copywriting_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_COPYWRITINGLISTRECYCLERITEM: {
            if ("layout/copywriting_list_recycler_item_0".equals(tag)) {
              return new CopywritingListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for copywriting_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COPYWRITINGRECORDRECYCLERITEM: {
            if ("layout/copywriting_record_recycler_item_0".equals(tag)) {
              return new CopywritingRecordRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for copywriting_record_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPARAMSRECYCLERITEM: {
            if ("layout/dialog_params_recycler_item_0".equals(tag)) {
              return new DialogParamsRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_params_recycler_item is invalid. Received: " + tag);
          }
          // The tag checked is "layout/dialog_recommend_dubber_recycler_item_0", yet the binding
          // built is DubberItemBindingImpl. Anyone changing either the layout name or that class
          // must keep this pairing in step.
          case  LAYOUT_DIALOGRECOMMENDDUBBERRECYCLERITEM: {
            if ("layout/dialog_recommend_dubber_recycler_item_0".equals(tag)) {
              return new DubberItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_recommend_dubber_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBERACTIVITY: {
            if ("layout/dubber_activity_0".equals(tag)) {
              return new DubberActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBERCATEGORYRECYCLERITEM: {
            if ("layout/dubber_category_recycler_item_0".equals(tag)) {
              return new DubberCategoryRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_category_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBERDETAILACTIVITY: {
            if ("layout/dubber_detail_activity_0".equals(tag)) {
              return new DubberDetailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_detail_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBEREMOTIONFLATRECYCLERITEM: {
            if ("layout/dubber_emotion_flat_recycler_item_0".equals(tag)) {
              return new DubberEmotionFlatRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_emotion_flat_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBEREMOTIONRECYCLERITEM: {
            if ("layout/dubber_emotion_recycler_item_0".equals(tag)) {
              return new DubberEmotionRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_emotion_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBERFLATRECYCLERITEM: {
            if ("layout/dubber_flat_recycler_item_0".equals(tag)) {
              return new DubberFlatRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_flat_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBERLISTRECYCLERITEM: {
            if ("layout/dubber_list_recycler_item_0".equals(tag)) {
              return new DubberListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBERTAGSRECYCLERVIEW: {
            if ("layout/dubber_tags_recycler_view_0".equals(tag)) {
              return new DubberTagsRecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubber_tags_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGDOWNLOADRECYCLERVIEW: {
            if ("layout/dubbing_download_recycler_view_0".equals(tag)) {
              return new DubbingDownloadRecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_download_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGEDITACTIVITY: {
            if ("layout/dubbing_edit_activity_0".equals(tag)) {
              return new DubbingEditActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_edit_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGFRAGMENT: {
            if ("layout/dubbing_fragment_0".equals(tag)) {
              return new DubbingFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGPARAMSDIALOG: {
            if ("layout/dubbing_params_dialog_0".equals(tag)) {
              return new DubbingParamsDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_params_dialog is invalid. Received: " + tag);
          }
          // For dubbing_record_recycler_item, a matching tag produces DubbingTaskItemBindingImpl.
          // Any other tag on a view from this layout throws with the received value in the
          // message.
          case  LAYOUT_DUBBINGRECORDRECYCLERITEM: {
            if ("layout/dubbing_record_recycler_item_0".equals(tag)) {
              return new DubbingTaskItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_record_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGSETUPDIALOG: {
            if ("layout/dubbing_setup_dialog_0".equals(tag)) {
              return new DubbingSetupDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_setup_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGSYNTHESISACTIVITY: {
            if ("layout/dubbing_synthesis_activity_0".equals(tag)) {
              return new DubbingSynthesisActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_synthesis_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_DUBBINGTOOLSRECYCLERITEM: {
            if ("layout/dubbing_tools_recycler_item_0".equals(tag)) {
              return new DubbingToolsRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dubbing_tools_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECATEGORYLISTRECYCLERITEM: {
            if ("layout/home_category_list_recycler_item_0".equals(tag)) {
              return new HomeCategoryListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_category_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEFRAGMENT: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new HomeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_HOTCATEGORYRECYCLERVIEW: {
            if ("layout/hot_category_recycler_view_0".equals(tag)) {
              return new HotCategoryRecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for hot_category_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_HTMLACTIVITY: {
            if ("layout/html_activity_0".equals(tag)) {
              return new HtmlActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for html_activity is invalid. Received: " + tag);
          }
          // Three cases in a row, 41 to 43, serve layouts whose names begin with include_. Each is
          // handled exactly like a top-level layout, with its own tag literal and binding class.
          case  LAYOUT_INCLUDEDUBBINGCONTENT: {
            if ("layout/include_dubbing_content_0".equals(tag)) {
              return new IncludeDubbingContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_dubbing_content is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDESOUNDSEARCHLAYOUT: {
            if ("layout/include_sound_search_layout_0".equals(tag)) {
              return new IncludeSoundSearchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_sound_search_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDESOUNDTITLE: {
            if ("layout/include_sound_title_0".equals(tag)) {
              return new IncludeSoundTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_sound_title is invalid. Received: " + tag);
          }
          case  LAYOUT_LINKPASTEDIALOG: {
            if ("layout/link_paste_dialog_0".equals(tag)) {
              return new LinkPasteDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for link_paste_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_LOADINGDIALOG: {
            if ("layout/loading_dialog_0".equals(tag)) {
              return new LoadingDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
          }
          // login_activity's case constructs WelcomeBindingImpl. The tag must be exactly
          // "layout/login_activity_0", and the separate login_phone_activity case just below does
          // its own check.
          case  LAYOUT_LOGINACTIVITY: {
            if ("layout/login_activity_0".equals(tag)) {
              return new WelcomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINPHONEACTIVITY: {
            if ("layout/login_phone_activity_0".equals(tag)) {
              return new LoginPhoneActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_phone_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGOUTPOPUP: {
            if ("layout/logout_popup_0".equals(tag)) {
              return new LogoutPopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for logout_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINACTIVITY: {
            if ("layout/main_activity_0".equals(tag)) {
              return new MainActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINRECOMMENDDIALOG: {
            if ("layout/main_recommend_dialog_0".equals(tag)) {
              return new MainRecommendDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_recommend_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_MATERIALACTIVITY: {
            if ("layout/material_activity_0".equals(tag)) {
              return new MaterialActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for material_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MATERIALPICRECYCLERITEM: {
            if ("layout/material_pic_recycler_item_0".equals(tag)) {
              return new MaterialPicRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for material_pic_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MATERIALTYPEFRAGMENT: {
            if ("layout/material_type_fragment_0".equals(tag)) {
              return new MaterialTypeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for material_type_fragment is invalid. Received: " + tag);
          }
          // The md5_modify_activity case follows the common pattern. Its index is 54, and its
          // binding class is named after the layout.
          case  LAYOUT_MD5MODIFYACTIVITY: {
            if ("layout/md5_modify_activity_0".equals(tag)) {
              return new Md5ModifyActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for md5_modify_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MEMBERACTIVITY: {
            if ("layout/member_activity_0".equals(tag)) {
              return new MemberActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for member_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MINEFRAGMENT: {
            if ("layout/mine_fragment_0".equals(tag)) {
              return new MineFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_MOREVIDEOSACTIVITY: {
            if ("layout/more_videos_activity_0".equals(tag)) {
              return new MoreVideosActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for more_videos_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MOREVIDEOSRECYCLERITEM: {
            if ("layout/more_videos_recycler_item_0".equals(tag)) {
              return new MoreVideosRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for more_videos_recycler_item is invalid. Received: " + tag);
          }
          // For music_list_recycler_view the binding is SoundItemBindingImpl from app.databinding,
          // matched only by the tag "layout/music_list_recycler_view_0".
          case  LAYOUT_MUSICLISTRECYCLERVIEW: {
            if ("layout/music_list_recycler_view_0".equals(tag)) {
              return new SoundItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for music_list_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_MUSICPLAYERACTIVITY: {
            if ("layout/music_player_activity_0".equals(tag)) {
              return new MusicPlayerActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for music_player_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MYCOPYWRITINGACTIVITY: {
            if ("layout/my_copywriting_activity_0".equals(tag)) {
              return new MyCopywritingActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_copywriting_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MYDUBBINGACTIVITY: {
            if ("layout/my_dubbing_activity_0".equals(tag)) {
              return new MyDubbingActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_dubbing_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_MYSOUNDEFFECTACTIVITY: {
            if ("layout/my_soundeffect_activity_0".equals(tag)) {
              return new MySoundeffectActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_soundeffect_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_NOWATERMARKACTIVITY: {
            if ("layout/no_watermark_activity_0".equals(tag)) {
              return new NoWatermarkActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for no_watermark_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_POPULARFRAGMENT: {
            if ("layout/popular_fragment_0".equals(tag)) {
              return new PopularFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popular_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILEMENUITEM: {
            if ("layout/profile_menu_item_0".equals(tag)) {
              return new ProfileMenuItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PROJECTSRECYCLERITEM: {
            if ("layout/projects_recycler_item_0".equals(tag)) {
              return new ProjectsRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for projects_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PROMOTIONTEMPLATERECYCLERITEM: {
            if ("layout/promotion_template_recycler_item_0".equals(tag)) {
              return new PromotionTemplateRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for promotion_template_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHACTIVITY: {
            if ("layout/search_activity_0".equals(tag)) {
              return new SearchActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHHOTRECYCLERVIEW: {
            if ("layout/search_hot_recycler_view_0".equals(tag)) {
              return new SearchHotRecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_hot_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGACTIVITY: {
            if ("layout/setting_activity_0".equals(tag)) {
              return new SettingActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
          }
          // setting_recycler_view is bound by TwoTextBindingImpl. A view tagged for
          // setting_activity would not pass here, because each case compares against its own
          // layout's literal only.
          case  LAYOUT_SETTINGRECYCLERVIEW: {
            if ("layout/setting_recycler_view_0".equals(tag)) {
              return new TwoTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for setting_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOWPRIVACYDIALOG: {
            if ("layout/show_privacy_dialog_0".equals(tag)) {
              return new ShowPrivacyDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for show_privacy_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOWPRIVACYOUTDIALOG: {
            if ("layout/show_privacy_out_dialog_0".equals(tag)) {
              return new ShowPrivacyOutDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for show_privacy_out_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOWSETDUBBINGNAMEDIALOG: {
            if ("layout/show_set_dubbing_name_dialog_0".equals(tag)) {
              return new ShowSetDubbingNameDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for show_set_dubbing_name_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOWSOUNDEFFECTLISTDIALOG: {
            if ("layout/show_sound_effect_list_dialog_0".equals(tag)) {
              return new ShowSoundEffectListDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for show_sound_effect_list_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SOUNDLISTACTIVITY: {
            if ("layout/sound_list_activity_0".equals(tag)) {
              return new SoundListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sound_list_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_SOUNDSFLATLISTRECYCLERITEM: {
            if ("layout/sounds_flat_list_recycler_item_0".equals(tag)) {
              return new SoundsFlatListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sounds_flat_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SPLASHACTIVITY: {
            if ("layout/splash_activity_0".equals(tag)) {
              return new SplashActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_TEMPLATEACTIVITY: {
            if ("layout/template_activity_0".equals(tag)) {
              return new TemplateActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for template_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_TEMPLATEFRAGMENT: {
            if ("layout/template_fragment_0".equals(tag)) {
              return new TemplateFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_TEXTLISTRECYCLERITEM: {
            if ("layout/text_list_recycler_item_0".equals(tag)) {
              return new TextListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for text_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLSFRAGMENT: {
            if ("layout/tools_fragment_0".equals(tag)) {
              return new ToolsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_TXTEXTRACTACTIVITY: {
            if ("layout/txt_extract_activity_0".equals(tag)) {
              return new TxtExtractActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for txt_extract_activity is invalid. Received: " + tag);
          }
          // video_activity's case creates VideoPagerBindingImpl. It is the last of the seven cases
          // whose binding class comes from app.databinding instead of the databinding package.
          case  LAYOUT_VIDEOACTIVITY: {
            if ("layout/video_activity_0".equals(tag)) {
              return new VideoPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOLISTFRAGMENT: {
            if ("layout/video_list_fragment_0".equals(tag)) {
              return new VideoListFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_list_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOLISTRECYCLERITEM: {
            if ("layout/video_list_recycler_item_0".equals(tag)) {
              return new VideoListRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_list_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOPLAYRECYCLERITEM: {
            if ("layout/video_play_recycler_item_0".equals(tag)) {
              return new VideoPlayRecyclerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_play_recycler_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPPACKAGERECYCLERVIEW: {
            if ("layout/vip_package_recycler_view_0".equals(tag)) {
              return new VipPackageRecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vip_package_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPPAYMENTDIALOG: {
            if ("layout/vip_payment_dialog_0".equals(tag)) {
              return new VipPaymentDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vip_payment_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPRETENTIONDIALOG: {
            if ("layout/vip_retention_dialog_0".equals(tag)) {
              return new VipRetentionDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vip_retention_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_VOICERECOGNITIONACTIVITY: {
            if ("layout/voice_recognition_activity_0".equals(tag)) {
              return new VoiceRecognitionActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for voice_recognition_activity is invalid. Received: " + tag);
          }
          // The final case, index 93. Past it the switch ends, and since each case returns or
          // throws, nothing from inside the switch reaches the null return below.
          case  LAYOUT_VOICERECOGNITIONFRAGMENT: {
            if ("layout/voice_recognition_fragment_0".equals(tag)) {
              return new VoiceRecognitionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for voice_recognition_fragment is invalid. Received: " + tag);
          }
        }
      }
      // Reached only when the id was not in the table. The caller gets null rather than an
      // exception, so it has to check for null before using the result.
      return null;
    }

    /**
     * Multi-root overload, taking an array of views for one layout id. It validates its input the
     * same way as the single-view path, but it has no layout branches, so it never constructs a
     * binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Returns null for a null or empty array before any lookup. This also guarantees that
      // views[0] below exists when it is read.
      if(views == null || views.length == 0) {
        return null;
      }
      // Same table lookup as the single-view path. An unknown id gives 0 and skips straight to the
      // null return.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is examined. Tags on the other elements of the array are never
        // read.
        final Object tag = views[0].getTag();
        if(tag == null) {
          // A known layout whose first view has no tag still throws here, even though no branch
          // below could return a binding for it.
          throw new RuntimeException("view must have a tag");
        }
        // The switch has no cases. For any known layout whose first view has a tag, control passes
        // through it and the method returns null.
        switch(localizedLayoutId) {
        }
      }
      // The result of this overload is therefore always null or an exception, whatever the array
      // and the layout id.
      return null;
    }

    // This mapper keeps no tag-to-layout table
    @Override
    public int getLayoutId(String tag) {
      // Returns 0 for every tag, including tags such as "layout/about_activity_0" that
      // getDataBinder accepts. A caller cannot recover a layout id from a tag through this mapper.
      return 0;
    }

    // This mapper keeps no BR id names
    @Override
    public String convertBrIdToString(int localId) {
      // Returns null for every id, so no binding variable name can be obtained from this mapper.
      return null;
    }

    /**
     * Supplies other mappers that sit alongside this one. The list is built fresh on each call, so
     * the caller can keep or change it without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The capacity of 2 matches the two mappers added below. Adding a dependency only grows the
      // list, so changing this number affects allocation only.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      // A new instance of the data binding library's baseAdapters mapper is created on every call,
      // and the same is done for the next entry. None is cached.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      // The second dependency is the DataBinderMapperImpl in the com.oxgrass.arch package. It is
      // fully qualified because its simple name clashes with this class.
      result.add(new com.oxgrass.arch.DataBinderMapperImpl());
      // The list always holds exactly these two mappers, in this order.
      return result;
    }
}
