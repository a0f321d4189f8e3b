/*
 * Shows SoundCategoryBean items as data-binding rows, each with a title and a selected state, and
 * reports row taps to a listener set from outside. A full bind sets the text, the selection and a
 * click handler. A partial bind, used when payloads are present, refreshes only the selection
 * flag.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SoundComposeCategoryBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundCategoryBean

class SecondCategoryAdapter(ctx: Context?) :
    BaseRecyclerAdapter<SoundCategoryBean>(ctx!!) {
    /**
     * Row clicks dereference this with !!, so it must be set before any row can be tapped.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val vh = holder as BrandViewHolder
        vh.setContent(
            position, getItem(position)!!
        )
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseRecyclerViewHolder {
        val mBinding = DataBindingUtil.inflate(
            mInflater, R.layout.category_second_recycler_item, parent, false
        ) as SoundComposeCategoryBinding
        return BrandViewHolder(mBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundCategoryBean)
    }


    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Any payload, whatever its content, only
        // refreshes selection, and a null item is skipped.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            getItem(position)?.let {
                val vh = holder as BrandViewHolder
                vh.setPartContent(position, it)
            }
        }
    }

    inner class BrandViewHolder(mItemBinding: SoundComposeCategoryBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: SoundComposeCategoryBinding? = null

        init {
            mBinding = mItemBinding
        }

        fun setContent(
            position: Int, data: SoundCategoryBean
        ) {
            // Pending binding work is flushed first so it runs before the views are set by hand
            // below.
            if (mBinding!!.hasPendingBindings()) {
                mBinding!!.executePendingBindings()
            }
            mBinding?.apply {
                titleView.text = data.title
                titleView.isSelected = data.selected
            }
            // The handler captures this bind's position and item, and it keeps them until the next
            // full bind.
            mBinding!!.root.setOnClickListener { listener!!.onItemClick(position, data) }
        }

        fun setPartContent(position: Int, data: SoundCategoryBean) {
            mBinding?.apply {
                titleView.isSelected = data.selected
            }
        }
    }
}
