/*
 * Tools tab that shows a list of tool entries and opens the screen for the one tapped. initView
 * builds the menu list, replacing the three-entry list with a seven-entry one when SPUtils.isAudit
 * is false. It then wires a HomeToolsAdapter whose click callback dispatches on each item's
 * menuId. The same recognition screen serves several menu entries and the fixed buttons handled in
 * onNoRepeatClick, each passing a different type value through jumpToRecognitionActivity.
 */
package com.ralvero.soundeffect.ui.tools

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ToolsBaseBinding
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.HomeToolsAdapter
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.ui.ai.DubberActivity
import com.ralvero.soundeffect.ui.discern.VoiceRecognitionActivity
import com.ralvero.soundeffect.ui.home.TemplateActivity
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.ralvero.soundeffect.ui.tools.watermark.MD5ModifyActivity
import com.ralvero.soundeffect.ui.tools.watermark.MoreVideosActivity
import com.ralvero.soundeffect.ui.tools.watermark.NoWatermarkActivity
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbFragment
import com.oxgrass.arch.model.bean.CommonMenuBean
import com.oxgrass.arch.utils.RecyclerItemDecoration
import com.oxgrass.arch.utils.SPUtils

class ToolsFragment : BaseVmDbFragment<BaseViewModel, ToolsBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.tools_fragment
    }

    override fun initData() {

    }

    override fun initView() {
        // Default list kept while SPUtils.isAudit is true: only menu ids 2, 3 and 6.
        var list = arrayListOf(
            CommonMenuBean(
                2, "图片转文字", "", resources.getDrawable(
                    R.drawable.icon_tools_two, null
                )
            ),
            CommonMenuBean(
                3, "录音转文字", "", resources.getDrawable(
                    R.drawable.icon_tools_three, null
                )
            ),
            CommonMenuBean(
                6, "使用教程", "", resources.getDrawable(
                    R.drawable.icon_tools_six, null
                )
            )
        )
        // Outside audit mode, the full list with ids 1 to 7 replaces it. Shared entries keep the
        // same ids, so the click mapping below works for either list.
        if (!SPUtils.isAudit){
            list = arrayListOf(
                CommonMenuBean(
                    1, "一键去水印", "", resources.getDrawable(
                        R.drawable.icon_tools_one, null
                    )
                ),
                CommonMenuBean(
                    2, "图片转文字", "", resources.getDrawable(
                        R.drawable.icon_tools_two, null
                    )
                ),
                CommonMenuBean(
                    3, "录音转文字", "", resources.getDrawable(
                        R.drawable.icon_tools_three, null
                    )
                ),
                CommonMenuBean(
                    4, "批量下视频", "", resources.getDrawable(
                        R.drawable.icon_tools_four, null
                    )
                ),
                CommonMenuBean(
                    5, "MD5修改", "", resources.getDrawable(
                        R.drawable.icon_tools_five, null
                    )
                ),
                CommonMenuBean(
                    6, "使用教程", "", resources.getDrawable(
                        R.drawable.icon_tools_six, null
                    )
                ),
                CommonMenuBean(
                    7, "配音", "", resources.getDrawable(
                        R.drawable.icon_tools_six, null
                    )
                )
            )
        }

        // If the binding is null, nothing is set up and toolsAdapter stays unassigned.
        mBinding?.let { binding ->
            binding.setClickListener(this)
            toolsAdapter = HomeToolsAdapter(mActivity)
            toolsAdapter.setOnItemClickListener(object : HomeToolsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean) {
                    // Dispatch is by menuId, not position, because the two lists put the same
                    // entry at different positions: id 6 is third in the short list and sixth in
                    // the full one.
                    when (data.menuId) {
                        1 -> jumpToActivity(
                            this@ToolsFragment,
                            NoWatermarkActivity::class.java, true, false
                        )
                        // The type values differ from the menu ids: menu 2 passes 3, and menu 3
                        // passes 2.
                        2 -> jumpToRecognitionActivity(3)
                        3 -> jumpToRecognitionActivity(2)
                        4 -> jumpToActivity(
                            this@ToolsFragment,
                            MoreVideosActivity::class.java, true, false
                        )
                        5 -> jumpToActivity(
                            this@ToolsFragment,
                            MD5ModifyActivity::class.java, true, false
                        )
                        // The tutorial entry opens HtmlActivity directly, with the page address in
                        // the courseType extra, instead of going through jumpToActivity.
                        6 -> mActivity.startActivity(
                            Intent(
                                mActivity,
                                HtmlActivity::class.java
                            ).putExtra("courseType","http://data.toolmaker.example/dubbing/tutorial/rjjc.html")
                        )
                        7 -> jumpToActivity(
                            this@ToolsFragment,
                            DubberActivity::class.java, true, false
                        )
                    }
                }
            })
            // The spacing decoration is added only when none exists, so the gaps do not grow if
            // initView runs again on the same RecyclerView.
            if (binding.toolsList.itemDecorationCount == 0) {
                binding.toolsList.addItemDecoration(
                    RecyclerItemDecoration(
                        0,
                        mActivity,
                        1,
                        4,
                        0,
                        4,
                        12
                    )
                )
            }
            binding.toolsList.adapter = toolsAdapter
            // refreshList receives whichever list remains after the isAudit check.
            toolsAdapter.refreshList(list)
        }
    }

    override fun onNoRepeatClick(v: View) {
        // Handles the fixed buttons. The text-extract and video-to-text buttons both open
        // recognition with type 0; any other id is ignored.
        when (v.id) {
            R.id.cl_dubbing_template -> {
                jumpToActivity(this, TemplateActivity::class.java, true, false)
            }
            R.id.cl_text_extract, R.id.cl_video_to_text -> {
                jumpToRecognitionActivity(0)
            }
            else -> {}
        }
    }

    /**
     * Assigned inside initView's binding block; reading it before that throws.
     */
    lateinit var toolsAdapter: HomeToolsAdapter

    /**
     * Puts the recognition mode under "type", along with a fixed eventName, and opens
     * VoiceRecognitionActivity. Callers in this class pass 0, 2 or 3.
     */
    fun jumpToRecognitionActivity(type: Int) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("eventName", "dubbingText")
        jumpToActivity(this, VoiceRecognitionActivity::class.java, true, false, bundle)
    }
}
