/*
 * Shows profitable project beans as data-bound rows, each with a five-star difficulty bar built in
 * code. On each bind the bean goes to the layout's project variable and the star container is
 * rebuilt from difficultyIndex. A tap handler then passes the bound position and bean to the
 * listener from setOnItemClickListener.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ProjectsItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.ProfitableProjectsBean

class ProjectsListAdapter(ctx: Context?) : BaseRecyclerAdapter<ProfitableProjectsBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val bindHolder = holder as BrandViewHolder
        bindHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
                mInflater, R.layout.projects_recycler_item, parent, false
        ) as ProjectsItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: ProjectsItemBinding) :
            BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: ProfitableProjectsBean) {
            if (mBinding.hasPendingBindings())
                mBinding.executePendingBindings()
            mBinding.project = data
            // A recycled holder still has the previous item's stars, so they are removed before
            // five new ones are added.
            mBinding.starLayout.removeAllViews()
            // Five stars, filled up to the difficulty index
            for (i in 1..5) {
                // With a null root, layout attributes on the star layout's root are ignored, and
                // addView gives the star container's default params.
                val imageView = View.inflate(mContext, R.layout.start_image_layout, null) as ImageView
                // With difficultyIndex 3, stars 1 to 3 get the selected drawable and stars 4 and 5
                // the default. A value of 0 or less leaves all five default, and 5 or more fills
                // all of them.
                imageView.setImageDrawable(mContext!!.getDrawable(
                        if (data.difficultyIndex >= i) R.drawable.icon_start_sel else R.drawable.icon_start_def
                ))
                mBinding.starLayout.addView(imageView)
            }
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(
                        position,
                        data
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: ProfitableProjectsBean)
    }
}
