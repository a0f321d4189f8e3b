/*
 * Shows a list of dubber categories and a refreshable, paged list of dubbers for the chosen
 * category. Tapping a dubber either hands its id back and finishes the host, or opens the edit
 * page, depending on the jumpType argument. Each onResume requests the categories. Their observer
 * adds a collection entry with id -1 at the front, picks a category and loads its first page. The
 * result observer then marks any preselected dubber before loadListData shows the page. Stored
 * indexes keep only one category, one dubber and one playing demo marked at a time.
 */
package com.ralvero.soundeffect.ui.ai

import android.os.Bundle
import android.view.View

import databinding.FragmentAiDubberBinding

import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.DubberCategoryAdapter
import com.ralvero.soundeffect.adapter.DubberListAdapter
import com.ralvero.soundeffect.base.BaseFragment
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.ui.popular.DubberDetailActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.oxgrass.arch.ext.loadListData
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubberCategoryBean
import com.oxgrass.arch.utils.RecyclerItemDecoration
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.loge
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AIDubberFragment : BaseFragment<AIDubberViewModel, FragmentAiDubberBinding>() {
    lateinit var categoryAdapter: DubberCategoryAdapter
    lateinit var adapter: DubberListAdapter
    /**
     * With "main", tapping a dubber posts its id for the dubbing page and finishes the host
     * activity. Any other value posts the dubber on the bus and opens DubbingEditActivity.
     */
    private var mJumpType: String = "main"
    /**
     * A value of -1 means the collection list: loadData then calls getCollectDubberList instead of
     * getDubbersList.
     */
    private var mCategoryId: Int = -1
    /** the dubber to mark when the list arrives (set by DubberActivity and by a tap), -1 for none */
    var mSelectDubberId: Int = -1
    /**
     * Each of these three indexes is a row in its adapter's list for the item currently marked, or
     * -1 for none. They are used to unmark the old row when another is chosen.
     */
    private var mSelectDubberIndex = -1
    private var mSelectCategoryIndex = -1
    private var mSelectAudioIndex = -1

    /**
     * isRefresh is passed through unchanged to whichever list request matches mCategoryId.
     */
    private fun loadData(isRefresh: Boolean) {
        if (mCategoryId == -1) {
            mViewModel.getCollectDubberList(isRefresh)
        } else {
            mViewModel.getDubbersList(isRefresh, mCategoryId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_dubber_fragment
    }

    override fun initData() {}

    override fun initView() {
        // The value comes from newInstance; without arguments it stays "main".
        arguments?.let {
            mJumpType = it.getString("jumpType", "main")
        }
        mBinding?.let {
            categoryAdapter = DubberCategoryAdapter(mActivity)
            categoryAdapter.setOnItemClickListener(object :
                DubberCategoryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubberCategoryBean) {
                    // Tapping the category that is already selected only reloads its first page.
                    // Any other tap marks the new row, reloads, and unmarks the previous row.
                    if (data.select) {
                        mCategoryId = data.id
                        loadData(true)
                    } else {
                        mCategoryId = data.id
                        data.select = true
                        categoryAdapter.notifyItemChanged(position, "category")
                        loadData(true)
                        if (mSelectCategoryIndex != -1) {
                            categoryAdapter.list!![mSelectCategoryIndex].select = false
                            categoryAdapter.notifyItemChanged(mSelectCategoryIndex, "category")
                        }
                        mSelectCategoryIndex = position
                    }
                }
            })
            if (it.rvCategory.itemDecorationCount == 0) {
                it.rvCategory.addItemDecoration(
                    RecyclerItemDecoration(
                        0,
                        mActivity,
                        4,
                        8,
                        0,
                        8,
                        10
                    )
                )
            }
            it.rvCategory.adapter = categoryAdapter
            adapter = DubberListAdapter(mActivity)
            adapter.setOnItemClickListener(object : DubberListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubberBean, type: Int) {
                    // type 0 selects the row and leaves the page, type 2 opens the detail page,
                    // and any other value toggles the demo audio.
                    when (type) {
                        0 -> {
                            if (!data.select) {
                                data.select = true
                                adapter.notifyItemChanged(position, "dubber")
                                // The stored index can be past the end after a refresh shrinks the
                                // list, so it is range-checked before use.
                                if (mSelectDubberIndex != -1 && mSelectDubberIndex < adapter.itemCount) {
                                    adapter.list!![mSelectDubberIndex].select = false
                                    adapter.notifyItemChanged(mSelectDubberIndex, "dubber")
                                }
                                mSelectDubberIndex = position
                                // The id is kept so that the result observer can mark this dubber
                                // again when a list arrives.
                                mSelectDubberId = data.id
                            }
                            loge(mJumpType, TAG)
                            if (mJumpType == "main") {
                                // The dubbing page reads the chosen dubber from "dubberId".
                                LiveEventBus.get<Int>("dubberId").postAcrossProcess(data.id)
                                mActivity.finish()
                            } else {
                                LiveEventBus.get<DubberBean>("editDubberBean").postAcrossProcess(data)
                                this@AIDubberFragment.jumpToActivity(
                                    DubbingEditActivity::class.java,
                                    jumpFinish = true
                                )
                            }
                        }

                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("dubberId", data.id)
                            this@AIDubberFragment.jumpToActivity(
                                DubberDetailActivity::class.java, jumpFinish = true, bundle = bundle,
                            )
                        }

                        else -> {
                            // Example: row 3 is playing and row 5 is tapped. Row 5 turns on, row 3
                            // is turned off, and the index becomes 5. Tapping row 5 again turns it
                            // off and stops the audio. The position check keeps this second tap
                            // from undoing its own toggle.
                            data.audioStart = !data.audioStart
                            adapter.notifyItemChanged(position, "audio")
                            //如果之前没选中 现在要选中 则记得选中的索引 并播放
                            if (mSelectAudioIndex != -1 && mSelectAudioIndex != position && mSelectAudioIndex < adapter.itemCount) {
                                adapter.list!![mSelectAudioIndex].audioStart = false
                                adapter.notifyItemChanged(mSelectAudioIndex, "audio")
                            }
                            mSelectAudioIndex = position
                            if (data.audioStart) {
                                //播放
                                MyAudioManager.startAsyncAudio(data.demoAudio)
                            } else {
                                //停止
                                MyAudioManager.stopAudio()
                            }
                        }
                    }
                }
            })
            if (it.rvDubber.itemDecorationCount == 0) {
                it.rvDubber.addItemDecoration(
                    RecyclerItemDecoration(
                        0,
                        mActivity,
                        1,
                        0,
                        0,
                        0,
                        16
                    )
                )
            }
            it.rvDubber.adapter = adapter
            it.srlDubber.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull-to-refresh reloads only the collection or an empty list. Otherwise it
                    // ends the refresh after 1000 ms as successful without reloading.
                    if (mCategoryId == -1 || adapter.itemCount == 0) {
                        loadData(true)
                    } else {
                        it.srlDubber.finishRefresh(1000, true, false)
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }
            })
            // Putting the collection entry at index 0 moves the real categories to index 1 and up.
            // Example: if 3 categories arrive, the size is 4 and index 1 is chosen. If none
            // arrive, the size is 1 and the collection is chosen. On failure, only a toast is
            // shown.
            mViewModel.categoryList.observe(this) {
                it?.let { data ->
                    val categoryList = data.listData
                    //分类数据为空 就直接显示收藏的
                    categoryList.add(0, DubberCategoryBean("", -1, "我的收藏", "", 0, false))
                    if (data.isSuccess == true) {
                        if (categoryList.size > 1) {
                            mCategoryId = categoryList[1].id
                            categoryList[1].select = true
                            mSelectCategoryIndex = 1    //未选中数据 选择第一个
                        } else {
                            mCategoryId = -1
                            categoryList[0].select = true
                            mSelectCategoryIndex = 0
                        }
                        loadData(true)
                        categoryAdapter.refreshList(categoryList)
                    } else {
                        showShortToast(data.errMessage)
                    }
                }
            }
            // Example: the wanted id sits at position 2 of the page. On a refresh the index is 2.
            // On a load-more page, with 20 rows already shown, it is 22. That works because the
            // index is computed before loadListData adds the rows. If a successful refresh does
            // not contain the id, the index is cleared, since the old rows are replaced.
            mViewModel.result.observe(this) { result ->
                val select =
                    if (mSelectDubberId == -1) -1 else result.listData.indexOfFirst { dubberBean ->
                        dubberBean.id == mSelectDubberId
                    }
                if (select != -1) {
                    result.listData[select].select = true
                    // A further page follows the rows already shown.
                    mSelectDubberIndex = if (result.isRefresh) select else adapter.itemCount + select
                } else if (result.isRefresh && result.isSuccess) {
                    mSelectDubberIndex = -1
                }
                loadListData(result, adapter, it.rvDubber, it.srlDubber)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks for categories again, passing 1 for VIP users and 0 otherwise. The
        // category observer then reselects a category and reloads the first page.
        mViewModel.getDubberCategory(if (SPUtils.getUser()?.isVIP() == true) 1 else 0)
    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * newInstance stores jumpType in the arguments that initView reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(jumpType: String) =
            AIDubberFragment().apply {
                arguments = Bundle().apply {
                    putString("jumpType", jumpType)
                }
            }
    }
}
