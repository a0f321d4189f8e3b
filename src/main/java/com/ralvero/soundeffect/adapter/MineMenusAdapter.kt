/*
 * Shows profile menu beans as a list of data-bound rows. Each bind gives the bean to the layout's
 * item variable, which does all the display work. It also sets a tap handler that passes the bound
 * position and bean to the listener registered through setOnItemClickListener.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMenuItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.CommonMenuBean

class MineMenusAdapter(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    /**
     * Null until setOnItemClickListener is called, and a tap on a row needs it set.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val bindHolder = holder as BrandViewHolder
        bindHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate(
                mInflater, R.layout.profile_menu_item, parent, false
        ) as ProfileMenuItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: ProfileMenuItemBinding) :
            BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: CommonMenuBean) {
            // Clears bindings still pending from the item this recycled holder showed before.
            if (mBinding.hasPendingBindings())
                mBinding.executePendingBindings()
            mBinding.item = data;
            // Replaced on every bind, so a recycled row reports its newest position and bean.
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(
                        position,
                        data
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }
}
