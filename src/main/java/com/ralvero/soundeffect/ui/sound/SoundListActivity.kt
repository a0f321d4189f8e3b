/*
 * Shows the sounds of one category sid. A row of sub-categories sits above a paged list of sounds
 * for the selected sub-category tid. Sub-categories come from a JSON intent extra or from the view
 * model, and sounds arrive through soundsResult, which refresh and load-more fill. mSecondIndex
 * and mMusicIndex remember the highlighted sub-category and sound, so choosing a new one can clear
 * the old one. The shared MyAudioManager player plays, pauses and stops the audio, and the full
 * player screen reports back the sound it ended on.
 */
package com.ralvero.soundeffect.ui.sound

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import app.databinding.SoundListBinding
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.MusicListAdapter
import com.ralvero.soundeffect.adapter.SecondCategoryAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.oxgrass.arch.ext.loadListData
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.utils.GsonUtil
import androidx.activity.result.contract.ActivityResultContracts
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

//声音列表
class SoundListActivity : BaseActivity<SoundListViewModel, SoundListBinding>() {
    /**
     * Selected sub-category id; compared to each category bean's id to decide which one starts
     * selected.
     */
    private var tid = ""
    /**
     * Parent category id, sent with every sound-list request and the sub-category request.
     */
    private var sid = ""
    private var categoryList = ArrayList<SoundCategoryBean>()
    private val secondCategoryAdapter by lazy { SecondCategoryAdapter(mActivity) }

    private val musicAdapter by lazy { MusicListAdapter(mActivity, 0) }
    /**
     * Position of the highlighted sub-category, or -1 when none matches tid.
     */
    private var mSecondIndex = -1
    /**
     * Position of the selected sound row, or -1 when none; reset to -1 whenever the list is
     * reloaded for another sub-category.
     */
    private var mMusicIndex = -1

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Sub-categories are requested for sid only while categoryList is empty, so a list already
     * parsed from the secondCategoryStr extra is not fetched again.
     */
    override fun initData() {
        if (categoryList.isEmpty()) {
            mViewModel.getSoundThirdCategory(sid)
        }

        mViewModel.categoryResult.observe(this) { resultState ->
            if (resultState == null) return@observe

            if (resultState.isSuccess) {
                val arr = resultState.data
                // Each returned bean is appended to categoryList, and the one whose id equals tid
                // is marked selected and its position saved.
                arr?.forEachIndexed { index, bean ->
                    if (tid == bean.id) {
                        bean.selected = true
                        mSecondIndex = index
                    }
                    categoryList.add(bean)
                    secondCategoryAdapter.refreshList(categoryList)
                }
            } else {
                showShortToast(resultState.errMessage)
            }
        }
        // Loads the first page of sounds for the current sid and tid.
        loadData(true)
    }

    override fun initView() {
        // The player screen returns the id of the sound it ended on, and this callback selects
        // that sound's row here and loads its mp3 into the shared player.
        val playerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val selectId = result.data?.getIntExtra("selectId", -1) ?: -1
                // -1 means no id came back, so the list is left untouched.
                if (selectId != -1) {
                    val index = musicAdapter.list!!.indexOfFirst { it.id == selectId }
                    if (index != -1) {
                        (MyAudioManager.getInstance())?.apply {
                            reset()
                            setDataSource(musicAdapter.list!![index].mp3)
                            prepareAsync()
                            setOnPreparedListener {
                            }
                        }
                        // The returned sound is marked selected with check cleared, but play is
                        // not set, so the row does not show it as playing.
                        musicAdapter.list!![index].apply {
                            select = true
                            check = false
                        }
                        musicAdapter.notifyItemChanged(index, "musicChange")
                        Handler().post {
                        }
                    }
                    ///重置前一个
                    if (mMusicIndex != -1 && mMusicIndex != index) {
                        musicAdapter.list!![mMusicIndex].apply {
                            select = false
                            play = false
                        }
                        musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
                    }
                    // Saved even when the id was not found, so in that case no row stays tracked.
                    mMusicIndex = index
                }
            }

        intent?.run {
            extras?.run {
                // Missing extras default to empty ids.
                tid = getString("tid", "")
                sid = getString("sid", "")
                getString("secondCategoryStr")?.let {
                    categoryList.addAll(GsonUtil.jsonToList(it, SoundCategoryBean::class.java))
                    categoryList.forEachIndexed { index, bean ->
                        if (bean.id == tid) {
                            mSecondIndex = index
                            bean.selected = true
                        }
                    }
                }
            }
        }
        mBinding.run {
            titleBar.ivBack.setOnClickListener { finish() }
            secondCategoryAdapter.setOnItemClickListener(object : SecondCategoryAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    data: SoundCategoryBean
                ) {
                    // tid changes on every click, but work is done only when the clicked item was
                    // not already selected.
                    tid = data.id
                    if (!data.selected) {
                        MyAudioManager.stopAudio()
                        data.selected = true
                        secondCategoryAdapter.notifyItemChanged(position, "categoryChange")
                        loadData(isRefresh = true)
                        // The old position is bounds-checked before it is cleared, because the
                        // adapter list may have changed size since it was saved.
                        if (mSecondIndex != -1 && mSecondIndex < secondCategoryAdapter.itemCount) {
                            secondCategoryAdapter.list!![mSecondIndex].selected = false
                            secondCategoryAdapter.notifyItemChanged(
                                mSecondIndex,
                                "categoryChange"
                            )
                        }
                        mSecondIndex = position
                        // The sound list is being replaced, so the old sound position no longer
                        // applies.
                        mMusicIndex = -1
                    }

                }
            })
            rvSecondCategory.adapter = secondCategoryAdapter
            secondCategoryAdapter.refreshList(categoryList)
            if (mSecondIndex != -1) {
                rvSecondCategory.smoothScrollToPosition(mSecondIndex)
            }

            musicAdapter.setOnItemClickListener(object : MusicListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: SoundBean, type: Int) {
                    // Type 2 opens the full player with the whole current list as JSON and the
                    // clicked position; any other type plays inline.
                    if (type == 2) {
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        bundle.putInt("index", position)
                        bundle.putString("musicListStr", GsonUtil.GsonString(musicAdapter.list))
                        playerLauncher.launch(
                            Intent(mActivity, MusicPlayerActivity::class.java).putExtras(
                                bundle
                            )
                        )

                    } else {
                        // Clicking the already selected row toggles between pause and play without
                        // changing the selection.
                        if (data.select) {
                            val isPlay = !data.play
                            MyAudioManager.pauseAudio(isPlay)
                            data.play = isPlay
                            musicAdapter.notifyItemChanged(position, "musicChange")
                        } else {
                            // A new row starts playing and becomes the selected one, then the
                            // previous row, if still in range, is cleared.
                            MyAudioManager.startAsyncAudio(data.mp3)
                            data.apply {
                                select = true
                                play = true
                            }
                            musicAdapter.notifyItemChanged(position, "musicChange")

                            if (mMusicIndex != -1 && mMusicIndex < musicAdapter.itemCount) {
                                musicAdapter.list!![mMusicIndex].apply {
                                    select = false
                                    play = false
                                }
                                musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
                            }
                            mMusicIndex = position
                        }
                    }
                }

            })
            rvMusic.adapter = musicAdapter
            srlMusic.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(isRefresh = false)
                }
            })
            // Each result is handed to loadListData, which fills musicAdapter and updates rvMusic
            // and srlMusic.
            mViewModel.soundsResult.observe(this@SoundListActivity) {
                loadListData(it, musicAdapter, rvMusic, srlMusic)
            }
        }

    }

    /**
     * true restarts from the first page and false requests the next page; the view model gets sid
     * and tid as they are at call time.
     */
    fun loadData(isRefresh: Boolean) {
        mViewModel.getSoundsList(isRefresh, sid, tid)
    }

    override fun onPause() {
        // The current row is shown as not playing when the screen is left.
        if (mMusicIndex != -1) {
            musicAdapter.list!![mMusicIndex].apply {
                play = false
            }
            musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
        }
        // The shared player outlives this screen, so it lets go of the listener set in onResume.
        MyAudioManager.getInstance()?.setOnCompletionListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When a sound finishes, the current row's play flag is cleared. The !! throws if the
        // manager has no instance.
        MyAudioManager.getInstance()!!.setOnCompletionListener {
            if (mMusicIndex != -1) {
                musicAdapter.list!![mMusicIndex].apply {
                    play = false
                }
                musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
            }
        }
    }

    /**
     * Calls fling with zero velocity, then smooth-scrolls the sound list to index.
     */
    private fun scrollToIndex(index: Int) {
        mBinding.rvMusic.fling(0, 0)
        mBinding.rvMusic.smoothScrollToPosition(index)
    }

    override fun getLayoutId(): Int {
        return R.layout.sound_list_activity
    }
}
