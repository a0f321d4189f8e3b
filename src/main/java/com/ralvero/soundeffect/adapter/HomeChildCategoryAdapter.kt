/*
 * Shows home sections as rows of a list: a row whose title is "member" gets a member layout, and
 * every other row gets a category layout holding a nested HomeSoundsAdapter fed with that
 * section's sounds. Taps on a section's more view, on a member row, and on nested sound rows all
 * go to one OnItemClickListener. That listener must be set with setOnItemClickListener before the
 * first tap, because it is dereferenced with !!. The view type from getItemViewType decides both
 * the layout inflated in onCreateCustomerViewHolder and the holder cast in
 * onBindCustomerViewHolder, so the two must stay in step.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChildCategoryListRecyclerItemBinding
import app.databinding.ChildMemberListRecyclerItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.HomeSoundsBean
import com.oxgrass.arch.model.bean.SoundBean

/**
 * ctx is unwrapped with !! before it reaches the base class, so a null context throws at
 * construction.
 */
class HomeChildCategoryAdapter(ctx: Context?) : BaseRecyclerAdapter<HomeSoundsBean>(ctx!!) {

    private val COMMON_ITEM = 1
    private val MEMBER_ITEM = 2
    private var listener: OnItemClickListener? = null

    /**
     * A null or empty list returns COMMON_ITEM without indexing. Otherwise the title must equal
     * "member" exactly, so a title such as "Member" still gives a category row.
     */
    override fun getItemViewType(position: Int): Int {
        if (list == null || list!!.isEmpty()) {
            return COMMON_ITEM
        }
        return if (list!![position].title == "member") MEMBER_ITEM else COMMON_ITEM
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // The type is computed again from the item rather than read from the holder, so the cast
        // holds only because the same rule picked the holder class at creation.
        if (getItemViewType(position) == COMMON_ITEM) {
            (holder as BrandViewHolder).setContent(position, getItem(position)!!)
        } else {
            (holder as MemberViewHolder).setContent(position, getItem(position)!!)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        var holder: BaseRecyclerViewHolder
        if (viewType == COMMON_ITEM) {
            val binding = DataBindingUtil.inflate<ChildCategoryListRecyclerItemBinding>(
                mInflater, R.layout.child_category_list_recycler_item, parent, false
            )
            holder = BrandViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ChildMemberListRecyclerItemBinding>(
                mInflater, R.layout.child_member_list_recycler_item, parent, false
            )
            holder = MemberViewHolder(binding)
        }
        return holder
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * With a non-empty payload, only the nested sound rows are rebound and the section itself is
     * not rebuilt; a member row has no sound rows, so it is left as it is.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNullOrEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            getItem(position)?.let { (holder as? BrandViewHolder)?.setPartContent(position, it) }
        }
    }


    inner class BrandViewHolder(mItemBinding: ChildCategoryListRecyclerItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: ChildCategoryListRecyclerItemBinding = mItemBinding

        /**
         * A new HomeSoundsAdapter is built on every full bind, so a recycled holder gets a fresh
         * nested list rather than reusing the old one. Child taps carry this section's position as
         * parentIndex: tapping the third sound in section 1 gives onChildItemClick(1, 2, sound,
         * type).
         */
        fun setContent(position: Int, data: HomeSoundsBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.item = data

            val adapter = HomeSoundsAdapter(mContext)
            adapter.setOnItemClickListener(object : HomeSoundsAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, childData: SoundBean, type: Int) {
                    listener!!.onChildItemClick(position, index, childData, type)
                }
            })
            mBinding.recyclerView.adapter = adapter
            adapter.refreshList(data.sounds)

            mBinding.moreView.setOnClickListener { listener!!.onItemClick(position, data) }
        }

        /**
         * Only the nested adapter attached by setContent is notified, so its rows redraw from its
         * current list, including the play or pause icons; position and data are not read. Before
         * any full bind the adapter is null and nothing happens.
         */
        fun setPartContent(position: Int, data: HomeSoundsBean) {
            val adapter = mBinding.recyclerView.adapter
            adapter?.notifyDataSetChanged()
        }

    }

    inner class MemberViewHolder(mItemBinding: ChildMemberListRecyclerItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: ChildMemberListRecyclerItemBinding = mItemBinding

        fun setContent(position: Int, data: HomeSoundsBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            // Only the click is wired here; no field of data is bound to the member layout.
            mBinding.root.setOnClickListener { listener!!.onItemClick(position, data) }
        }

    }

    /**
     * onItemClick comes from a section's more view or from a member row. onChildItemClick comes
     * from nested sound rows, with type passed on unchanged from HomeSoundsAdapter.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: HomeSoundsBean)
        fun onChildItemClick(parentIndex: Int, index: Int, data: SoundBean, type: Int)
    }

}
