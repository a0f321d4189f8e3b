package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.HotCategoryRecyclerViewBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.SoundCategoryBean

/**
 * Lays out categories four to a row. ctx must be non-null.
 */
class HotCategoryAdapter(ctx: Context?) : BaseRecyclerAdapter<SoundCategoryBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    // Each row shows four categories.
    override fun getItemCount(): Int {
        // An incomplete last row counts too: 10 categories give 3 rows, the last with 2.
        return if (list == null) 0 else (list!!.size + 3) / 4
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<HotCategoryRecyclerViewBinding>(
            mInflater, R.layout.hot_category_recycler_view, parent, false
        )
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: HotCategoryRecyclerViewBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: HotCategoryRecyclerViewBinding = mItemBinding

        fun setContent(position: Int, data: SoundCategoryBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            // A holder is bound again on scroll or refresh: the labels of its last bind go first.
            mBinding.container.removeAllViews()
            // Row n covers list indices 4n to 4n+3. For example, row 2 shows items 8 through 11;
            // the last row only those there are.
            for (i in position * 4..minOf(position * 4 + 3, list!!.size - 1)) {
                // Each label is inflated fresh from hot_category_text, whose root must be a
                // TextView for the cast to succeed.
                val textView = View.inflate(mContext,R.layout.hot_category_text, null) as TextView
                textView.text = list!![i].title

                // Each label reports its own index and category.
                textView.setOnClickListener { listener!!.onItemClick(i, list!![i]) }

                mBinding.container.addView(textView)
            }

        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: SoundCategoryBean)
    }
}
