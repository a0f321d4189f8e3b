/*
 * Shows hot search entries as ranked rows. Each bind writes the entry title and styles the rank
 * view by position. It also sets a tap handler that passes the position and entry to the listener
 * from setOnItemClickListener.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SearchHotItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.HotBean

class SearchHotAdapter(ctx: Context?) : BaseRecyclerAdapter<HotBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val bindHolder = holder as BrandViewHolder
        bindHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
                mInflater, R.layout.search_hot_recycler_view, parent, false
        ) as SearchHotItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: SearchHotItemBinding) :
            BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: HotBean) {
            if (mBinding.hasPendingBindings())
                mBinding.executePendingBindings()
            if(mBinding!=null){
                // The title is written straight to the view, not through a binding variable.
                mBinding.titleText.text=data.title
                // Rank badge only for the top three entries
                mBinding.rankView.setBackgroundResource(if(position==0) R.drawable.shape_red_bg else R.drawable.shape_blue_bg)
                mBinding.rankView.visibility=if(position>2) View.GONE else View.VISIBLE

            }
            // Replaced on each bind, so a recycled row reports the entry it shows now and its
            // bind-time position.
            mBinding.root.setOnClickListener { listener!!.onItemClick(position, data) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: HotBean)
    }
}
