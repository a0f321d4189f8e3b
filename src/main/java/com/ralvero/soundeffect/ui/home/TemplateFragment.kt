/*
 * Shows the paged templates: pull-to-refresh and load-more both call getTemplateList, and the
 * result observer feeds loadListData. Item clicks arrive with a type: 0 sends the text and closes,
 * and anything else toggles a preview through MyAudioManager. mPlayIndex keeps the row last
 * toggled so only one row shows as playing.
 */
package com.ralvero.soundeffect.ui.home

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.ext.loadListData
import com.oxgrass.arch.model.bean.TemplateBean
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.TemplateListAdapter
import com.ralvero.soundeffect.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import databinding.TemplateFragmentBinding

/**
 * The templates, paged. The play button previews a template's reading; tapping its title sends
 * its text to the dubbing editor ("dubbingEditText") or the dubbing page ("dubbingText"),
 * whichever opened the templates, and closes them.
 */
class TemplateFragment : BaseFragment<TemplateViewModel, TemplateFragmentBinding>() {

    private lateinit var adapter: TemplateListAdapter
    /**
     * Position in adapter.list of the row last toggled, -1 for none.
     */
    private var mPlayIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.template_fragment
    }

    override fun initView() {
        adapter = TemplateListAdapter(mActivity)
        adapter.setOnItemClickListener(object : TemplateListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: TemplateBean, type: Int) {
                if (type == 0) {
                    // Posted under both names so whichever screen is listening receives it.
                    LiveEventBus.get<String>("dubbingEditText").postAcrossProcess(data.content)
                    LiveEventBus.get<String>("dubbingText").postAcrossProcess(data.content)
                    mActivity.finish()
                    return
                }
                // One preview at a time: starting one turns the previous one's button off.
                data.isPlay = !data.isPlay
                adapter.notifyItemChanged(position, "play")
                // Example: row 2 is playing and row 5 is tapped, so 5 turns on, 2 turns off and
                // mPlayIndex becomes 5. Tapping 5 again turns it off and stops the audio.
                if (mPlayIndex != -1 && mPlayIndex != position) {
                    adapter.list[mPlayIndex].isPlay = false
                    adapter.notifyItemChanged(mPlayIndex, "play")
                }
                mPlayIndex = position
                if (data.isPlay) MyAudioManager.startAsyncAudio(data.audioUrl) else MyAudioManager.stopAudio()
            }
        })
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getTemplateList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getTemplateList(false)
            }
        })
    }

    override fun initData() {
        mViewModel.result.observe(viewLifecycleOwner) {
            // A refresh replaces the list, so the old index would point at an unrelated row.
            if (it.isRefresh) mPlayIndex = -1
            loadListData(it, adapter, mBinding.recyclerView, mBinding.refreshLayout)
            if (!it.isSuccess) showShortToast(it.errMessage)
        }
        mViewModel.getTemplateList(true)
    }

    override fun onPause() {
        // Leaving the page stops the preview and switches its button off; getOrNull guards an
        // index beyond a list that has since shrunk.
        MyAudioManager.stopAudio()
        if (mPlayIndex != -1) {
            adapter.list.getOrNull(mPlayIndex)?.isPlay = false
            adapter.notifyItemChanged(mPlayIndex, "play")
        }
        super.onPause()
    }

    override fun onNoRepeatClick(v: View) {
    }
}
