/*
 * Searches sounds and shows them in a list where rows can be previewed through the shared audio
 * player or opened in a full player screen. Hot search terms load once; tapping one fills the
 * search box, and every edit of the box starts a new search. mMusicIndex is the one piece of
 * shared state: item clicks, the player screen's result, onPause and the completion listener all
 * read it to find the current row, change its select/play/check flags and redraw only that row
 * with the "musicChange" payload. onResume sets the player's completion listener and onPause
 * removes it, so the listener is set only while the screen is in the foreground.
 */
package com.ralvero.soundeffect.ui.search

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.SearchActivityBinding
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.MusicListAdapter
import com.ralvero.soundeffect.adapter.SearchHotAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.ui.sound.MusicPlayerActivity
import com.oxgrass.arch.ext.loadListData
import com.oxgrass.arch.model.bean.HotBean
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.utils.GsonUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchActivity : BaseActivity<SearchViewModel, SearchActivityBinding>() {

    private val musicAdapter: MusicListAdapter by lazy {
        MusicListAdapter(
            mActivity,
            0
        )
    }

    private val hotAdapter: SearchHotAdapter by lazy { SearchHotAdapter(mActivity) }

    /**
     * Position in musicAdapter.list of the row picked for playback, or -1 when no row is picked; a
     * later search can replace the list, so this position can point past its end.
     */
    private var mMusicIndex = -1

    override fun getLayoutId(): Int = R.layout.search_activity

    override fun initData() {
        //热门搜索
        mViewModel.getHotSearch()
        // A null value is ignored; a success fills the hot-term list and a failure shows its error
        // message.
        mViewModel.hotResult.observe(this) {
            if (it == null) return@observe
            when {
                it.isSuccess -> hotAdapter.refreshList(it.data)

                else -> showShortToast(it.errMessage)
            }
        }
    }

    override fun initView() {
        // The launcher is created here, not in the click handler, because result launchers cannot
        // be registered once the activity has started.
        val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A missing result intent or a missing extra both become -1, so the list stays
            // unchanged.
            val selectId: Int = it.data?.getIntExtra("selectId", -1) ?: -1
            if (selectId != -1) {
                // Matches by sound id, not by position, so the returned selection is found even if
                // the ids are not in list order.
                val findIndex = musicAdapter.list!!.indexOfFirst { soundBean ->
                    soundBean.id == selectId
                }
                if (findIndex != -1) {
                    // Loads the returned sound into the shared player and prepares it without
                    // blocking the UI thread.
                    MyAudioManager.getInstance()?.apply {
                        reset()
                        setDataSource(musicAdapter.list!![findIndex].mp3)
                        prepareAsync()
                        setOnPreparedListener {

                        }
                    }
                    musicAdapter.list!![findIndex].select = true
                    musicAdapter.list!![findIndex].check = false
                    musicAdapter.notifyItemChanged(findIndex, "musicChange")
                }
                // Clears the old row only if it is a different row. For example, with old index 2
                // and returned id at position 5, row 2 is cleared and the index becomes 5. If no
                // row matches, the old row is cleared and the index becomes -1.
                if (mMusicIndex != -1 && mMusicIndex != findIndex) {
                    musicAdapter.list!![mMusicIndex].select = false
                    musicAdapter.list!![mMusicIndex].check = false
                    musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")

                }
                mMusicIndex = findIndex
            }
        }
        val searchBar = mBinding.searchBar
        mBinding.ivBack.setOnClickListener { finish() }
        //搜索相关
        searchBar.etSearch.setBackgroundResource(com.ralvero.soundeffect.R.drawable.shape_gray_search)
        searchBar.tvSearch.setTextColor(Color.parseColor("#FF0CE388"))
        searchBar.tvSearch.setOnClickListener {
            if (searchBar.etSearch.text.toString().isEmpty()) {
                showShortToast("请输入搜索内容")
                return@setOnClickListener
            }
            mViewModel.getSearchResult(true, searchBar.etSearch.text.toString().trim().toString())
        }

        searchBar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A blank or all-space box empties the list and hides the result area instead of
            // sending a search; any other text starts a first-page search with the trimmed text.
            override fun afterTextChanged(s: Editable?) {
                if (searchBar.etSearch.text.toString().trim().isEmpty()) {
                    musicAdapter.refreshList(emptyList())
                    mBinding.srlRecords.visibility = View.GONE
                    return
                }
                mViewModel.getSearchResult(true, searchBar.etSearch.text.toString().trim().toString())
            }

        })

        hotAdapter.setOnItemClickListener(object : SearchHotAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, data: HotBean) {
                showShortToast(data.title)
                // setText fires afterTextChanged, which searches.
                searchBar.etSearch.setText(data.title)
                // Moves the cursor to the end of the inserted term.
                searchBar.etSearch.setSelection(data.title.length)
            }

        })
        mBinding.rvHot.adapter = hotAdapter

        //音乐列表处理

        musicAdapter.setOnItemClickListener(object : MusicListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: SoundBean, type: Int) {
                // Type 2 opens the full player with the whole list as JSON plus the tapped
                // position; the chosen sound comes back through activityLauncher. Any other type
                // previews the sound in place.
                if (type == 2) {
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    bundle.putInt("index", position)
                    bundle.putString("musicListStr", GsonUtil.GsonString(musicAdapter.list))

                    activityLauncher.launch(
                        Intent(
                            mActivity, MusicPlayerActivity::class.java
                        ).putExtras(bundle)
                    )
                } else {
                    if (data.select) {
                        // Tapping the row that is already selected flips its play state and passes
                        // the new state to pauseAudio. For example, play true gives
                        // pauseAudio(false) and stores play = false.
                        val isPlay = !data.play
                        MyAudioManager.pauseAudio(isPlay)
                        data.play = isPlay
                        musicAdapter.notifyItemChanged(position, "musicChange")
                    } else {
                        // A newly tapped row starts playing, and then the previous row loses its
                        // select and play flags.
                        MyAudioManager.startAsyncAudio(data.mp3)
                        data.select = true
                        data.play = true
                        musicAdapter.notifyItemChanged(position, "musicChange")

                        // Needed because a new search may have made the list shorter than the
                        // stored position.
                        if (mMusicIndex != -1 && mMusicIndex < musicAdapter.itemCount) {
                            musicAdapter.list!![mMusicIndex].select = false
                            musicAdapter.list!![mMusicIndex].play = false

                            musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
                        }
                        mMusicIndex = position
                    }
                }
            }
        })
        mBinding.rvMusic.adapter = musicAdapter
        // Stays hidden until a search succeeds.
        mBinding.srlRecords.visibility = View.GONE
        // Pull-to-refresh asks again for the first page (true), and load-more asks for the next
        // page (false); both use the box's current trimmed text.
        mBinding.srlRecords.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getSearchResult(
                    true, mBinding.searchBar.etSearch.text.toString().trim().toString()
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getSearchResult(
                    false, mBinding.searchBar.etSearch.text.toString().trim().toString()
                )
            }

        })
        mViewModel.searchResult.observe(this) {
            if (it == null) return@observe
            when {
                it.isSuccess -> {
                    // Results appear only on success. A failure shows the error, empties the list
                    // and hides the area, so no earlier results are left on screen.
                    mBinding.srlRecords.visibility = View.VISIBLE
                    loadListData(it, musicAdapter, mBinding.rvMusic, mBinding.srlRecords)
                }

                else -> {
                    showShortToast(it.errMessage)
                    musicAdapter.refreshList(emptyList())
                    mBinding.srlRecords.visibility = View.GONE
                }
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Only the row's play flag is reset here, so the row shows as stopped when the screen leaves
     * the foreground. A new search can replace the list, so the index is bounds-checked.
     */
    override fun onPause() {
        if (mMusicIndex != -1 && mMusicIndex < musicAdapter.itemCount) {
            musicAdapter.list!![mMusicIndex].play = false
            musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
        }
        // The shared player outlives this screen, so it lets go of the listener set in onResume.
        MyAudioManager.getInstance()?.setOnCompletionListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When a sound ends, only the stored row is marked as not playing; it stays selected, so
        // tapping it again goes through the pause/resume branch.
        MyAudioManager.getInstance()!!.setOnCompletionListener {
            if (mMusicIndex != -1 && mMusicIndex < musicAdapter.itemCount) {
                musicAdapter.list!![mMusicIndex].play = false
                musicAdapter.notifyItemChanged(mMusicIndex, "musicChange")
            }
        }
    }
}
