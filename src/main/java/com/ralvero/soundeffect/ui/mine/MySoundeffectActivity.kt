/*
 * Shows the user's downloaded sound effects with search, single selection, a player screen and
 * batch deletion. Download records come from the view model's `recordsList`; the observer copies
 * them into the adapter and finds the selected row again. `mMusicIndex` tracks the one selected
 * position, and item clicks, the player result and deletion all update it. In edit mode, clicks
 * mark rows for deletion instead of selecting or playing them. The delete button removes the
 * marked ids through the view model and rebuilds the list locally.
 */
package com.ralvero.soundeffect.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import databinding.MySoundeffectActivityBinding
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.MusicListAdapter
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.ui.sound.MusicPlayerActivity
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.utils.GsonUtil

class MySoundeffectActivity : BaseActivity<MySoundeffectViewModel, MySoundeffectActivityBinding>() {

    private val mAdapter: MusicListAdapter by lazy { MusicListAdapter(mActivity, type = 1) }
    /**
     * Adapter position of the selected sound, or -1 when none is selected. Every path that changes
     * selection or the list keeps it in step.
     */
    private var mMusicIndex: Int = -1
    val playerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The value is -1 when the player returns no intent or no `selectId`, and then nothing
        // changes.
        val selectId = it.data?.getIntExtra("selectId", -1) ?: -1
        if (selectId != -1) {
            var adapterIndex: Int =
                mAdapter.list!!.indexOfFirst { it.id == selectId }
            if (adapterIndex != -1) {
                mAdapter.list!![adapterIndex].select = true
                mAdapter.list!![adapterIndex].play = false
                mAdapter.notifyItemChanged(adapterIndex, "musicChange")
            }

            // If the returned id is not in the list, `adapterIndex` is -1. The previous selection
            // is still cleared, and `mMusicIndex` becomes -1.
            if (mMusicIndex != -1 && mMusicIndex != adapterIndex) {
                // 取消之前的选择
                mAdapter.list!![mMusicIndex].select = false
                mAdapter.list!![mMusicIndex].play = false
                mAdapter.notifyItemChanged(mMusicIndex, "musicChange")
            }
            mMusicIndex = adapterIndex
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_soundeffect_activity
    }

    override fun initView() {
        val binding = mBinding
        val titleBinding = binding.includeTitle
        titleBinding.ivBack.setOnClickListener {
            finish()
        }
        titleBinding.tvTitle.text = "我的下载"
        titleBinding.tvRight.text = "编辑"
        titleBinding.tvRight.visibility = View.VISIBLE
        titleBinding.tvRight.setOnClickListener {
            // Switching edit mode also shows or hides the delete button, so the button is visible
            // only while rows can be marked.
            mAdapter.setIsEdit(!mAdapter.isEdit)
            binding.tvDelete.visibility = if (mAdapter.isEdit) View.VISIBLE else View.GONE
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The query text is wrapped in percent signs; typing "rain" sends "%rain%".
                // `initData` sends "" instead, not the "%%" that an emptied field produces.
                mViewModel.getDownloadRecords("%${binding.etSearch.text}%")
            }

        })

        mAdapter.setOnItemClickListener(object : MusicListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: SoundBean, type: Int) {
                // In edit mode a click only flips the row's check flag; selection and playback are
                // left alone.
                if (mAdapter.isEdit) {
                    data.check = !data.check
                    mAdapter.notifyItemChanged(position, "checkChange")
                } else {
                    if (type == 1) {
                        if (!data.select) {
                            data.select = true
                            mAdapter.notifyItemChanged(position, "musicChange")
                            // The bounds check stops an index beyond the shown list from being
                            // used.
                            if (mMusicIndex != -1 && mMusicIndex < mAdapter.itemCount) {
                                // 取消之前的选择
                                mAdapter.list!![mMusicIndex].select = false
                                mAdapter.notifyItemChanged(mMusicIndex, "musicChange")
                            }
                            // A click on a row that is already selected does nothing, so
                            // `mMusicIndex` keeps its value.
                            mMusicIndex = position
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("type", 1)
                        bundle.putInt("index", position)
                        // The whole list is sent as JSON together with the clicked index, so the
                        // player gets every item and not only the clicked one.
                        bundle.putString("musicListStr", GsonUtil.GsonString(mAdapter.list))
                        playerLauncher.launch(
                            Intent(
                                mActivity,
                                MusicPlayerActivity::class.java
                            ).putExtras(bundle)
                        )
                    }
                }
            }
        })
        binding.rvList.adapter = mAdapter
        binding.tvDelete.setOnClickListener {
            // The ids are collected before the list is rebuilt. Each id gets its own delete call
            // to the view model.
            val checkIds = mAdapter.getCheckIds()
            checkIds.forEach {
                mViewModel.delDownloadRecord(it)
            }
            // The adapter is updated locally instead of waiting for a new query, so rows drop out
            // at once.
            val list = mAdapter.list!!.filterTo(ArrayList()) { !checkIds.contains(it.id) }
            mAdapter.refreshList(list)
            // Deleting rows shifts positions, so the index is found again. For example, if the
            // selection was at 3 and rows 0 and 1 are deleted, it becomes 1.
            mMusicIndex = list.indexOfFirst { it.select }
            binding.tvCount.text = "共下载${list.size .toString()}个音效"
        }
    }

    override fun initData() {
        //查询我的下载记录
        mViewModel.getDownloadRecords("")
        mViewModel.recordsList.observe(this) {
            val list = ArrayList<SoundBean>()
            list.addAll(it)
            mAdapter.refreshList(list)
            // After every reload, the selection index is rebuilt from the items' `select` flags,
            // or -1 if no item is selected.
            mMusicIndex = list.indexOfFirst { it.select }
            mBinding.tvCount.text = "共下载${list.size}个音效"
        }
    }

    override fun onNoRepeatClick(v: View) {
    }
}
