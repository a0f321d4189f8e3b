/*
 * Runs the home screen. It shows hot categories in a paged strip of four per page, a top list of
 * the first four sound groups and a load-more list of the rest, with "member" rows mixed in. Taps
 * on categories post to the activity-scoped MainViewModel to switch screens, and other taps open
 * sound, search, login or membership activities. Both sound lists share one "currently selected
 * sound" pair of indices, so starting a sound in either list clears the one started before.
 * onResume attaches a completion listener to the shared player that clears that selection, and
 * onPause clears the selection and detaches the listener.
 */
package com.ralvero.soundeffect.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import databinding.HomeFragmentBinding
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.adapter.HomeCategoryAdapter
import com.ralvero.soundeffect.adapter.HomeChildCategoryAdapter
import com.ralvero.soundeffect.ui.MainViewModel
import com.ralvero.soundeffect.ui.login.LoginActivity
import com.ralvero.soundeffect.ui.member.MemberActivity
import com.ralvero.soundeffect.ui.search.SearchActivity
import com.ralvero.soundeffect.ui.sound.MusicPlayerActivity
import com.ralvero.soundeffect.ui.sound.SoundListActivity
import com.oxgrass.arch.base.BaseVmDbFragment
import com.oxgrass.arch.model.bean.HomeSoundsBean
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.utils.GsonUtil
import com.oxgrass.arch.utils.SPUtils

class HomeFragment : BaseVmDbFragment<HomeViewModel, HomeFragmentBinding>() {

    /**
     * Scoped to the host activity, so changeFragment and categoryChange posted here reach
     * observers outside this fragment, and soundsResult and firstResult are filled by calls made
     * elsewhere as well as the load-more call below.
     */
    internal val mainVM: MainViewModel by activityViewModels()
    lateinit var mCategoryAdapter: HomeCategoryAdapter
    lateinit var mChildAdapter: HomeChildCategoryAdapter
    /**
     * Holds every sound group after the first four plus the inserted "member" rows, so its
     * positions are offset from the server list.
     */
    lateinit var mRemainingAdapter: HomeChildCategoryAdapter
    /**
     * Cleared and rebuilt on each refresh before being passed to mRemainingAdapter.refreshList.
     */
    private val remainingList = ArrayList<HomeSoundsBean>()

    //当前正在播放的ParentPsoition和ChildPosition
    private var mParentIndex = -1
    /**
     * mParentIndex uses one range for both adapters: 0..3 addresses mChildAdapter rows, 4 and up
     * addresses mRemainingAdapter row mParentIndex - 4, and -1 means nothing selected. For
     * example, a sound in remaining row 3 is stored as 7.
     */
    private var mChildIndex = -1

    /**
     * Unmarks the tracked sound and redraws only its row with the "musicChange" payload. Both
     * indices are reset to -1 even when nothing was tracked.
     */
    private fun setRVStopStatus() {
        if (mParentIndex != -1 && mChildIndex != -1) {
            if (mParentIndex > 3) {
                mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].select = false
                mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].play = false
                mRemainingAdapter.notifyItemChanged(mParentIndex - 4, "musicChange")
            } else {
                mChildAdapter.list[mParentIndex].sounds[mChildIndex].select = false
                mChildAdapter.list[mParentIndex].sounds[mChildIndex].play = false
                mChildAdapter.notifyItemChanged(mParentIndex, "musicChange")
            }
        }
        mParentIndex = -1
        mChildIndex = -1
    }

    override fun getLayoutId(): Int = R.layout.home_fragment

    /**
     * Requests the hot categories, then registers three observers: hot categories fill the pager,
     * soundsResult fills both sound lists, and firstResult fills the category row.
     */
    override fun initData() {
        mViewModel.getHotCategory()
        mViewModel.hotCategoryResult.observe(this) {
            if (it != null && it.isSuccess) {
                // A new PagerAdapter is built for every successful result, and its methods read
                // the list captured from that result.
                mBinding.vpHotCategory.adapter = object : PagerAdapter() {
                    override fun getCount(): Int {
                        // An incomplete last page counts too: 10 categories give 3 pages.
                        return (it.data!!.size + 3) / 4
                    }

                    override fun isViewFromObject(view: View, `object`: Any): Boolean {
                        return view == `object`
                    }

                    // Each page takes 80% of the pager width, so part of the next page stays
                    // visible.
                    override fun getPageWidth(position: Int): Float {
                        return 0.8f
                    }

                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        // Each page is a new vertical LinearLayout that is returned as the key
                        // object, which is why isViewFromObject compares by identity and
                        // destroyItem removes that same view.
                        val page = LinearLayout(mActivity)
                        page.orientation = LinearLayout.VERTICAL
                        // Page p shows items 4p..4p+3, the last page only those there are.
                        for (i in position * 4..minOf(position * 4 + 3, it.data!!.size - 1)) {
                            val view = View.inflate(mActivity, R.layout.hot_category_text, null)
                            (view as TextView).text = it.data!![i].title
                            // The click lambda's own parameter is named _ so that it still refers
                            // to the captured result and its data.
                            view.setOnClickListener { _ ->
                                showShortToast(it.data!![i].title + i)
                                // Posts the same screen switch as the "all category" and "more"
                                // links, along with the category picked.
                                mainVM.changeFragment.postValue(1)
                                mainVM.categoryChange.postValue(SoundCategoryBean(it.data!![i].id, "", it.data!![i].cid, false))
                            }
                            page.addView(view)
                        }
                        container.addView(page)
                        return page
                    }

                    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                        container.removeView(`object` as View)
                    }

                }
            }
        }

        mainVM.soundsResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess) {
                    // A refresh replaces both lists, and any other successful result is treated as
                    // a load-more page and appended.
                    if (it.isRefresh) {
                        if (!it.listData.isNullOrEmpty()) {
                            var items: List<HomeSoundsBean>?
                            if (it.listData!!.size > 4) {
                                items = it.listData!!.subList(0, 4)
                            } else {
                                items = it.listData
                            }
                            mChildAdapter.refreshList(items)
                            remainingList.clear()
                            if (it.listData!!.size > 4) {
                                remainingList.addAll(it.listData!!.subList(4, it.listData!!.size))
                            }
                            // Insert "member" entries that lead to the membership page
                            if (remainingList.isNotEmpty()) {
                                // Each size check sees the list after the earlier inserts. With 15
                                // groups, 11 remain: 11 > 2 inserts at 2, giving 12; 12 > 10
                                // inserts at 9, giving 13; 13 is not over 17. So member rows end
                                // up at 2 and 9.
                                if (remainingList.size > 2) {
                                    remainingList.add(2, HomeSoundsBean(-1, ArrayList(), "member", ""))
                                }
                                if (remainingList.size > 10) {
                                    remainingList.add(9, HomeSoundsBean(-1, ArrayList(), "member", ""))
                                }
                                if (remainingList.size > 17) {
                                    remainingList.add(16, HomeSoundsBean(-1, ArrayList(), "member", ""))
                                }
                            }
                            mRemainingAdapter.refreshList(remainingList)
                        }
                    } else {
                        // Member rows are inserted into the result's own list before it is
                        // appended. With 10 new groups, one is inserted at 0, giving 11; 11 > 8
                        // inserts at 7, giving 12; 12 is not over 15. So member rows sit at 0 and
                        // 7 of the new page.
                        if(!it.listData.isNullOrEmpty()){
                            if (it.listData!!.size > 0) {
                                it.listData!!.add(0, HomeSoundsBean(-1, ArrayList(), "member", ""))
                            }
                            if (it.listData!!.size > 8) {
                                it.listData!!.add(7, HomeSoundsBean(-1, ArrayList(), "member", ""))
                            }
                            if (it.listData!!.size > 15) {
                                it.listData!!.add(14, HomeSoundsBean(-1, ArrayList(), "member", ""))
                            }
                        }
                        // Called even when the page is null or empty. The branch below then
                        // decides whether more pages may be requested.
                        mRemainingAdapter.appendToList(it.listData)
                        if (it.listData.isNullOrEmpty()) {
                            // No new rows means the empty branch runs; otherwise the load-more
                            // state is updated with setNoMoreData(false) and finishLoadMore().
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.setNoMoreData(false)
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }
                } else {
                    // Failures of both refresh and load-more only show the error message, and the
                    // refresh layout is not finished here.
                    showShortToast(it.errMessage)
                }
            }
        }

        mainVM.firstResult.observe(this) {
            if (it != null) {
                if (it.isSuccess) {
                    mCategoryAdapter.refreshList(it.data)
                } else {
                    showShortToast(it.errMessage)
                }
            }
        }
    }

    override fun initView() {
        mBinding.searchLayout.ivBack.visibility = View.GONE
        // The search field cannot take focus, so a tap opens SearchActivity instead of the
        // keyboard.
        mBinding.searchLayout.etSearch.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener {
                jumpToActivity(SearchActivity::class.java, true)
            }
        }
        mCategoryAdapter =
            HomeCategoryAdapter(mActivity)
        mCategoryAdapter.setOnItemClickListener(object :
            HomeCategoryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: SoundCategoryBean) {
                // Only the category id is passed, in the third constructor slot, and the other
                // fields are left empty or false.
                mainVM.categoryChange.postValue(SoundCategoryBean("", "", data.id, false))
                mainVM.changeFragment.postValue(1)
            }
        })
        mBinding.rvCategory.adapter = mCategoryAdapter
        mBinding.tvAllCategory.setOnClickListener {
            mainVM.changeFragment.postValue(1)
        }
        mChildAdapter =
            HomeChildCategoryAdapter(
                mActivity
            )
        mChildAdapter.setOnItemClickListener(object :
            HomeChildCategoryAdapter.OnItemClickListener {
            override fun onChildItemClick(
                parentPos: Int,
                childPos: Int,
                data: SoundBean,
                type: Int
            ) {
                if (type == 1) {
                    // 播放按钮点击了

                    if (data.select) {
                        val play = !mChildAdapter.list[parentPos].sounds[childPos].play
                        MyAudioManager.pauseAudio(play)
                        mChildAdapter.list[parentPos].sounds[childPos].play = play
                        mChildAdapter.notifyItemChanged(parentPos, "musicChange")
                    } else {
                        // The new sound is marked before the previous one is cleared. If both are
                        // in the same row, that row is simply notified twice.
                        MyAudioManager.startAsyncAudio(data.mp3)
                        mChildAdapter.list[parentPos].sounds[childPos].select = true
                        mChildAdapter.list[parentPos].sounds[childPos].play = true
                        mChildAdapter.notifyItemChanged(parentPos, "musicChange")
                        // Only mParentIndex is checked, because both indices are set together at
                        // 237 and reset together elsewhere.
                        if (mParentIndex != -1) {
                            if (mParentIndex > 3) {
                                mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].select =
                                    false
                                mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].play =
                                    false
                                mRemainingAdapter.notifyItemChanged(
                                    mParentIndex - 4,
                                    "musicChange"
                                )
                            } else {
                                mChildAdapter.list[mParentIndex].sounds[mChildIndex].select =
                                    false
                                mChildAdapter.list[mParentIndex].sounds[mChildIndex].play = false
                                mChildAdapter.notifyItemChanged(mParentIndex, "musicChange")
                            }
                        }
                        mParentIndex = parentPos
                        mChildIndex = childPos
                    }
                } else {
                    //点击Item
                    val bundle = Bundle()
                    // The player receives the tapped sound's position and the whole group's sounds
                    // as JSON, so it can move through that group.
                    bundle.putInt("type", 0)
                    bundle.putInt("index", childPos)
                    bundle.putString(
                        "musicListStr",
                        GsonUtil.GsonString(mChildAdapter.list[parentPos].sounds)
                    )
                    jumpToActivity(
                        MusicPlayerActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }
            }

            // A tap on a group header opens its sound list, keyed by the group's id and sid as
            // strings.
            override fun onItemClick(index: Int, data: HomeSoundsBean) {
                val bundle = Bundle()
                bundle.putString("tid", data.id.toString())
                bundle.putString("sid", data.sid.toString())
                jumpToActivity(
                    SoundListActivity::class.java,
                    true,
                    bundle = bundle
                )
            }
        })
        mBinding.rvChildCategory.adapter = mChildAdapter

        mRemainingAdapter =
            HomeChildCategoryAdapter(
                mActivity
            )
        mRemainingAdapter.setOnItemClickListener(object :
            HomeChildCategoryAdapter.OnItemClickListener {
            override fun onChildItemClick(
                parentPos: Int,
                childPos: Int,
                data: SoundBean,
                type: Int
            ) {
                // Every sound tap in this list needs a logged-in user, while the first four groups
                // play without one. The tap is dropped after opening the login screen.
                if (SPUtils.user == null) {
                    jumpToActivity(LoginActivity::class.java, true)
                    return
                }
                if (type == 1) {
                    if (data.select) {
                        // parentPos here is a position in mRemainingAdapter, member rows included.
                        // This matches the mParentIndex - 4 lookups because the same adapter list
                        // is used in both places.
                        val play = !mRemainingAdapter.list[parentPos].sounds[childPos].play
                        MyAudioManager.pauseAudio(play)
                        mRemainingAdapter.list[parentPos].sounds[childPos].play = play
                        mRemainingAdapter.notifyItemChanged(parentPos, "musicChange")
                    } else {
                        MyAudioManager.startAsyncAudio(data.mp3)
                        mRemainingAdapter.list[parentPos].sounds[childPos].select = true
                        mRemainingAdapter.list[parentPos].sounds[childPos].play = true
                        mRemainingAdapter.notifyItemChanged(parentPos, "musicChange")

                        if (mParentIndex != -1) {
                            if (mParentIndex > 3) {
                                mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].select =
                                    false
                                mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].play =
                                    false
                                mRemainingAdapter.notifyItemChanged(
                                    mParentIndex - 4,
                                    "musicChange"
                                )
                            } else {
                                mChildAdapter.list[mParentIndex].sounds[mChildIndex].select =
                                    false
                                mChildAdapter.list[mParentIndex].sounds[mChildIndex].play = false
                                mChildAdapter.notifyItemChanged(mParentIndex, "musicChange")
                            }
                        }
                        // Stored with +4 so that later clears can tell this list from the top
                        // list.
                        mParentIndex = parentPos + 4
                        mChildIndex = childPos
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    bundle.putInt("index", childPos)
                    bundle.putString(
                        "musicListStr",
                        GsonUtil.GsonString(mRemainingAdapter.list[parentPos].sounds)
                    )
                    jumpToActivity(
                        MusicPlayerActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }
            }

            override fun onItemClick(index: Int, data: HomeSoundsBean) {
                // Rows whose title is "member" are the placeholders inserted by the soundsResult
                // observer. They carry an empty sound list and open the membership page instead.
                if ("member" == data.title) {
                    jumpToActivity(MemberActivity::class.java, true)
                } else {
                    val bundle = Bundle()
                    bundle.putString("tid", data.id.toString())
                    bundle.putString("sid", data.sid.toString())
                    jumpToActivity(
                        SoundListActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }
            }
        })
        mBinding.rvRemaining.adapter = mRemainingAdapter
        mBinding.refreshLayout.apply {
            // The load-more spinner is ended by the non-refresh branch of the soundsResult
            // observer, through finishLoadMore or finishLoadMoreWithNoMoreData.
            setOnLoadMoreListener {
                mainVM.getHomeSoundsList(false)
            }
        }
        mBinding.tvMore.setOnClickListener {
            mainVM.changeFragment.postValue(1)
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun onPause() {
        // Clears the selected row's flags and indices so that no row still shows as playing when
        // the fragment comes back.
        setRVStopStatus()
        // The shared player outlives this fragment, so it lets go of the listener set in onResume.
        MyAudioManager.getInstance()?.setOnCompletionListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When the current sound finishes, its row is unmarked and the selection is reset. This is
        // the same clearing as setRVStopStatus, but the reset happens only when something was
        // selected.
        MyAudioManager.getInstance()!!.setOnCompletionListener {
            if (mParentIndex != -1 && mChildIndex != -1) {
                if (mParentIndex > 3) {
                    mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].select = false
                    mRemainingAdapter.list[mParentIndex - 4].sounds[mChildIndex].play = false
                    mRemainingAdapter.notifyItemChanged(mParentIndex - 4, "musicChange")
                } else {
                    mChildAdapter.list[mParentIndex].sounds[mChildIndex].select = false
                    mChildAdapter.list[mParentIndex].sounds[mChildIndex].play = false
                    mChildAdapter.notifyItemChanged(mParentIndex, "musicChange")
                }
                mParentIndex = -1
                mChildIndex = -1
            }
        }
    }

}
