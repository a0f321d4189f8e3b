/*
 * Shows a three-level sound category browser. The first-level list comes from the activity-shared
 * MainViewModel's firstResult. Choosing a first-level entry asks the fragment's own view model for
 * sub-categories, which come back through composeResult. One composeResult list feeds both the
 * second-level and third-level adapters, so a row index means the same group in both lists and
 * both are scrolled together. mFirstIndex and mSecondIndex track the highlighted rows so the old
 * highlight can be cleared. mSecondId carries a second-level id from a categoryChange event until
 * the matching composeResult arrives.
 */
package com.ralvero.soundeffect.ui.category

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.SoundCategoryAdapter
import com.ralvero.soundeffect.adapter.SoundSecondCategoryAdapter
import com.ralvero.soundeffect.adapter.SoundThirdCategoryAdapter
import com.ralvero.soundeffect.base.BaseFragment
import com.ralvero.soundeffect.jumpToActivity
import com.ralvero.soundeffect.ui.MainViewModel
import com.ralvero.soundeffect.ui.search.SearchActivity
import com.ralvero.soundeffect.ui.sound.SoundListActivity
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean
import com.oxgrass.arch.utils.GsonUtil
import app.databinding.CategoryFragmentBinding

class CategoryFragment : BaseFragment<CategoryViewModel, CategoryFragmentBinding>() {
    override fun getLayoutId() = R.layout.category_fragment
    private val categoryAdapter by lazy { SoundCategoryAdapter(mActivity) }
    /**
     * Shared with the hosting activity, so firstResult and categoryChange events reach this
     * fragment from outside it.
     */
    private val mainVM by activityViewModels<MainViewModel>()
    /**
     * Position of the highlighted first-level row, or -1 before any list has arrived.
     */
    private var mFirstIndex = -1
    /**
     * Position of the highlighted second-level row, or -1 before any list has arrived; both the
     * second and third lists scroll to it.
     */
    private var mSecondIndex = -1
    private val secondCategoryAdapter by lazy { SoundSecondCategoryAdapter(mActivity) }
    private val thirdCategoryAdapter by lazy { SoundThirdCategoryAdapter(mActivity) }
    override fun initData() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        mainVM.firstResult.observe(viewLifecycleOwner) {
            it?.run {
                if (isSuccess()) {
                    if (it.data?.isNotEmpty() == true) {
                        mFirstIndex = 0
                        // The first entry is selected by default and its sub-categories are
                        // requested; a result delivered again to a new view drops the earlier pick.
                        data!!.forEach { first -> first.selected = false }
                        // Example: data [A, B, C] sets mFirstIndex to 0, marks A and requests A's
                        // sub-categories.
                        mViewModel.getSoundSecondThirdCategory(data!![0].id)
                        data!![0].selected = true
                    }
                    Log.e(TAG, "initData: firstResult")
                    // This also runs when the list is empty, in which case no row is marked.
                    categoryAdapter.refreshList(data)
                } else {
                    showShortToast(errMessage)
                }
            }
        }
        // The same list goes to both adapters, so position i in the second list and group i in the
        // third list match.
        mViewModel.composeResult.observe(viewLifecycleOwner) {
            it?.run {
                if (isSuccess()) {
                    if (it.data?.isNotEmpty() == true) {
                        // Preselect the pending second-level category if it is present, else the first one
                        if (mSecondId.isNotEmpty()) {
                            // Example: mSecondId "x" with ids [a, x, b] gives row 1 and clears
                            // mSecondId. If the id is missing, the code falls back to row 0 and
                            // mSecondId keeps its value.
                            val pendingIndex = data!!.indexOfFirst { it.id == mSecondId }
                            if (pendingIndex != -1) {
                                mSecondIndex = pendingIndex
                                data!![mSecondIndex].selected = true
                                // Both lists are scrolled to it, as for a pick within the list shown.
                                mBinding.rvSecondCategory.smoothScrollToPosition(pendingIndex)
                                mBinding.rvThirdCategory.smoothScrollToPosition(pendingIndex)
                                mSecondId = ""
                            } else {
                                mSecondIndex = 0
                                data!![0].selected = true
                            }
                        } else {
                            mSecondIndex = 0
                            data!![0].selected = true
                        }
                    }
                    secondCategoryAdapter.refreshList(data)

                    thirdCategoryAdapter.refreshList(data)
                } else {
                    showShortToast(errMessage)
                }
            }
        }

        // A category was chosen elsewhere: scroll to it if its first-level entry is already shown,
        // otherwise select that first-level entry and load its sub-categories
        mainVM.categoryChange.observe(viewLifecycleOwner) {
            // Gives -1 when cid is not in the first-level list; the !! throws if the adapter has
            // no list yet.
            var index = categoryAdapter.list!!.indexOfFirst { a -> a.id == it.cid }
            mSecondId = it.id
            // This branch runs when the event's first-level entry is the one already shown, or is
            // unknown, so only the second-level highlight moves.
            if (mFirstIndex == index || index == -1) {
                var targetIndex =
                    secondCategoryAdapter.list!!.indexOfFirst { a -> a.id == mSecondId }
                // Example: mSecondIndex 0 and targetIndex 3 marks row 3, clears row 0, sets
                // mSecondIndex to 3 and scrolls both lists to 3.
                if (targetIndex != mSecondIndex && targetIndex != -1) {
                    secondCategoryAdapter.list!![targetIndex].selected = true
                    secondCategoryAdapter.notifyItemChanged(targetIndex, "categoryChange")
                    // The bounds check skips clearing when an index left over from an earlier,
                    // longer list is out of range.
                    if (mSecondIndex != -1 && mSecondIndex < secondCategoryAdapter.itemCount) {
                        secondCategoryAdapter.list!![mSecondIndex].selected = false
                        secondCategoryAdapter.notifyItemChanged(mSecondIndex, "categoryChange")
                    }
                }
                // When the id is not in the current second-level list, the selected row stays
                // tracked and the scroll is skipped.
                if (targetIndex != -1) mSecondIndex = targetIndex
                // Cleared even when the id was not found, so the next composeResult falls back to
                // row 0.
                mSecondId = ""
                if (targetIndex != -1) {
                    mBinding.rvSecondCategory.smoothScrollToPosition(mSecondIndex)
                    mBinding.rvThirdCategory.smoothScrollToPosition(mSecondIndex)
                }
                return@observe
            }
            // The new row is marked before the old one is cleared. mSecondId stays set, so the
            // composeResult for this cid can preselect it.
            categoryAdapter.list!![index].selected = true
            categoryAdapter.notifyItemChanged(index, "categoryChange")
            if (mFirstIndex != -1 && mFirstIndex < categoryAdapter.itemCount) {
                categoryAdapter.list!![mFirstIndex].selected = false
                categoryAdapter.notifyItemChanged(mFirstIndex, "categoryChange")
            }
            mFirstIndex = index
            // mSecondIndex is not reset here; composeResult sets it when the new list arrives.
            mViewModel.getSoundSecondThirdCategory(it.cid)
        }
    }

    override fun initView() {
        mBinding.apply {
            searchBar.setOnClickListener {
                jumpToActivity(this@CategoryFragment, SearchActivity::class.java, true)
            }

            categoryAdapter.setOnItemClickListener(object :
                SoundCategoryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: SoundCategoryBean) {
                    // Clicking the highlighted row leaves the highlight unchanged, but its
                    // sub-categories are still requested again below.
                    if (!data.selected) {
                        data.selected = true
                        categoryAdapter.notifyItemChanged(position, "categoryChange")
                        if (mFirstIndex != -1 && mFirstIndex < categoryAdapter.itemCount) {
                            categoryAdapter.list!![mFirstIndex].selected = false
                            categoryAdapter.notifyItemChanged(mFirstIndex, "categoryChange")
                        }
                        mFirstIndex = position
                    }
                    mViewModel.getSoundSecondThirdCategory(data.id)
                }
            })
            rvFirstCategory.adapter = categoryAdapter

            secondCategoryAdapter.setOnItemClickListener(object :
                SoundSecondCategoryAdapter.OnItemClickListener {
                // A second-level click only moves the highlight and scrolls; it loads no data,
                // because the third list already holds every group.
                override fun onItemClick(position: Int, data: SoundComposeCategoryBean) {
                    if (!data.selected) {
                        data.selected = true
                        secondCategoryAdapter.notifyItemChanged(position, "categoryChange")
                        if (mSecondIndex != -1 && mSecondIndex < secondCategoryAdapter.itemCount) {
                            secondCategoryAdapter.list!![mSecondIndex].selected = false
                            secondCategoryAdapter.notifyItemChanged(mSecondIndex, "categoryChange")
                        }
                        mSecondIndex = position
                    }
                    rvSecondCategory.smoothScrollToPosition(position)
                    rvThirdCategory.smoothScrollToPosition(position)
                }
            })
            rvSecondCategory.adapter = secondCategoryAdapter

            thirdCategoryAdapter.setOnItemClickListener(object :
                SoundThirdCategoryAdapter.OnItemClickListener {
                // parentIndex indexes the third adapter's list, which is the same list as the
                // second one.
                override fun onItemClick(parentIndex: Int, index: Int, data: SoundCategoryBean) {
                    val bundle = Bundle()
                    // The clicked tag's id is passed as "tid", and the whole group's tags are
                    // passed as JSON under "secondCategoryStr".
                    bundle.putString("tid", data.id)
                    bundle.putString(
                        "secondCategoryStr",
                        GsonUtil.GsonString(thirdCategoryAdapter.list!![parentIndex].tags)
                    )
                    jumpToActivity(
                        this@CategoryFragment,
                        SoundListActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }
            })
            rvThirdCategory.adapter = thirdCategoryAdapter
        }
    }

    /**
     * Left empty; all clicks here are handled by the adapter listeners and the search bar
     * listener.
     */
    override fun onNoRepeatClick(v: View) {
    }

    /**
     * A pending second-level id set by categoryChange; an empty string means none is pending.
     */
    private var mSecondId = ""
}
