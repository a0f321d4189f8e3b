/*
 * Shows TagBean items as colored tag chips. Each row inflates dubber_tags_recycler_view, and
 * BrandViewHolder fills it in. The holder writes the title and forces white text. It then asks the
 * outer adapter's getTagBg for a background chosen by the exact title string. The holder is an
 * inner class so that it can reach getTagBg and mContext. Rows have no click handling.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import binding.DubberTagsBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.TagBean

class DubberTagAdapter(ctx: Context) : BaseRecyclerAdapter<TagBean>(ctx) {

    // Picks the tag background by tag title, falling back to the first style
    fun getTagBg(title: String): Drawable? {
        // Titles must match exactly, with no trimming or partial match. Note that the second and
        // third titles map to bg_three and bg_two, out of order. Any other title, including an
        // empty one, gets bg_one. mContext must be non-null, or the !! throws.
        when (title) {
            "影视" -> {
                return mContext!!.getDrawable(R.drawable.shape_dubber_tag_bg_one)
            }

            "搞笑" -> {
                return mContext!!.getDrawable(R.drawable.shape_dubber_tag_bg_three)
            }

            "电台" -> {
                return mContext!!.getDrawable(R.drawable.shape_dubber_tag_bg_two)
            }

            "美食" -> {
                return mContext!!.getDrawable(R.drawable.shape_dubber_tag_bg_four)
            }
        }
        return mContext!!.getDrawable(R.drawable.shape_dubber_tag_bg_one)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is skipped, so a recycled row keeps showing the previous tag's text and
        // background.
        if (item != null) {
            (holder as BrandViewHolder)?.setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<DubberTagsBinding>(mInflater, R.layout.dubber_tags_recycler_view, parent, false)
        return BrandViewHolder(mItemBinding)
    }

    fun getTagsColor(str: String): Unit {

    }

    inner class BrandViewHolder(mItemBinding: DubberTagsBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: DubberTagsBinding = mItemBinding

        fun setContent(position: Int, data: TagBean) {
            // Pending binding updates are flushed first, so a later binding pass cannot overwrite
            // the text, color and background set directly below.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.tagText.setText(data.title)
            mBinding.tagText.setTextColor(Color.WHITE)
            // The background is recomputed on every bind because recycled holders still carry the
            // previous tag's drawable.
            mBinding.tagText.setBackground(getTagBg(data.title))
        }
    }
}
