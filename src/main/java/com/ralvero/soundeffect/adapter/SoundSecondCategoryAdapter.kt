/*
 * Lists SoundComposeCategoryBean entries using category_second_recycler_item, with the same split
 * between full and payload-only binds. A full bind assigns the bean to the binding, copies its
 * selected flag onto the title view's selected state, logs the title and sets a row click that
 * hands back the bound position and bean. A bind with any payload copies only selected onto the
 * title view, so a selection change can be shown without reassigning the bean or rebuilding the
 * click handler.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean
import com.oxgrass.arch.utils.loge
import app.binding.SoundComposeCategoryBinding

class SoundSecondCategoryAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundComposeCategoryBean>(ctx!!) {
    /**
     * Must be non-null before a row is clicked, because the click handler uses !! on it.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: SoundComposeCategoryBinding =
            DataBindingUtil.inflate(mInflater, R.layout.category_second_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(
        binding: SoundComposeCategoryBinding
    ) : BaseRecyclerViewHolder(binding.root) {
        private val mBinding: SoundComposeCategoryBinding = binding

        fun setContent(position: Int, data: SoundComposeCategoryBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            mBinding.category = data
            // Setting isSelected changes the view's drawable state, which state-list resources
            // used by the title can react to.
            mBinding.titleView.isSelected = data.selected
            loge("加载${data.title}","LogUtil")
            // Captures position and data from this bind; a payload-only update does not replace
            // this handler.
            mBinding.root.setOnClickListener { v ->
                listener!!.onItemClick(position, data)
            }
        }

        /**
         * position is unused here, and only the title's selected state is refreshed.
         */
        fun setPartContent(position: Int, data: SoundComposeCategoryBean) {
            mBinding.titleView.isSelected = data.selected
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list triggers the full bind, including a new click handler.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Partial update: only the selection state is refreshed
            var data = getItem(position)
            if (data != null) {
                (holder as BrandViewHolder).setPartContent(position, data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundComposeCategoryBean)
    }
}
