/*
 * One category's tab of the music picker: pages that category's music into a BgmListAdapter
 * through mViewModel. It marks the music in use and the preview, both read from the activity's
 * view model. Row taps go up to BgmActivity, which owns playback and the reply. Pulling down
 * reloads page 1, and pulling up loads the next page.
 */
package com.ralvero.soundeffect.ui.bgm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BgmListBinding
import com.oxgrass.arch.ext.loadListData
import com.oxgrass.arch.model.bean.BgmBean
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.BgmListAdapter
import com.ralvero.soundeffect.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * One category of background music (argument "category"), paged. The music in use and the
 * preview playing come from the page's BgmViewModel, which BgmActivity owns.
 */
class BgmListFragment : BaseFragment<BgmViewModel, BgmListBinding>() {

    private var mCategory = ""
    private lateinit var adapter: BgmListAdapter
    /**
     * Scoped to the activity, so every tab sees the same chosen music and preview url.
     */
    private val pageViewModel by lazy { ViewModelProvider(mActivity)[BgmViewModel::class.java] }

    override fun getLayoutId(): Int {
        return R.layout.bgm_list_fragment
    }

    override fun initView() {
        mCategory = arguments?.getString("category") ?: ""
        adapter = BgmListAdapter(mActivity)
        adapter.setOnItemClickListener(object : BgmListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: BgmBean, type: Int) {
                // The cast holds only while the fragment sits in BgmActivity.
                val host = mActivity as BgmActivity
                if (type == 1) {
                    host.preview(data.url)
                } else {
                    // copy gives a new bean: with selectId 7, tapping id 7 sends use = false (no
                    // music), and tapping any other row sends use = true.
                    host.chooseBgm(data.copy(use = data.id != adapter.selectId))
                }
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getBgmList(true, mCategory)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getBgmList(false, mCategory)
            }
        })
    }

    override fun initData() {
        pageViewModel.selectBgmBean.observe(viewLifecycleOwner) {
            // A bean with use false marks nothing, just like no bean.
            adapter.selectId = if (it != null && it.use) it.id else -1
            adapter.notifyDataSetChanged()
        }
        pageViewModel.playingUrl.observe(viewLifecycleOwner) {
            adapter.playUrl = it
            adapter.notifyDataSetChanged()
        }
        mViewModel.result.observe(viewLifecycleOwner) {
            loadListData(it, adapter, mBinding.recyclerView, mBinding.refreshLayout)
            if (!it.isSuccess) showShortToast(it.errMessage)
        }
        // The first page loads on setup, not through the refresh header.
        mViewModel.getBgmList(true, mCategory)
    }

    override fun onNoRepeatClick(v: View) {
    }

    companion object {
        @JvmStatic
        fun newInstance(category: String) =
            BgmListFragment().apply {
                // Arguments come back when the fragment is recreated, and initView reads
                // "category" from them.
                arguments = Bundle().apply {
                    putString("category", category)
                }
            }
    }
}
