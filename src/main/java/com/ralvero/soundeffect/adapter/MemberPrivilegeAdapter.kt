/*
 * Shows membership package beans as data-bound rows. setContent fills each row from its bean,
 * marks the row selected when the bean's select flag is set, and draws the per-day price with a
 * smaller suffix. Taps pass the bound position and bean to the listener given to
 * setOnItemClickListener, and that listener must be set before the first tap.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.VipPackageItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.model.bean.MemberPackageBean

class MemberPrivilegeAdapter(ctx: Context?) : BaseRecyclerAdapter<MemberPackageBean>(ctx!!) {

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val bindHolder = holder as BrandViewHolder
        bindHolder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate(
                mInflater, R.layout.vip_package_recycler_view, parent, false
        ) as VipPackageItemBinding
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: VipPackageItemBinding) :
            BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: MemberPackageBean) {
            // Flushes binding work still queued from the item this recycled holder showed before,
            // before the new bean is assigned.
            if (mBinding.hasPendingBindings())
                mBinding.executePendingBindings()
            mBinding.pack = data
            // Setting selected switches any selector drawables in the row to their selected state.
            mBinding.root.isSelected = data.select
            val perDay = data.perDay
            val spanString = SpannableString(perDay)
            // Show the part from the "/" onward in a smaller text size
            val span = AbsoluteSizeSpan(14, true)
            // For "9.9/day" the span covers indices 3 to 7, so "/day" is drawn at 14dp; a perDay
            // without "/" is drawn whole at its own size.
            if (perDay.contains("/")) spanString.setSpan(span, perDay.indexOf("/"), perDay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.priceText.text = spanString
            // The captured position is the index at bind time. The handler is replaced on each
            // bind, so a recycled row reports its current bean.
            mBinding.root.setOnClickListener { v: View? ->
                listener!!.onItemClick(
                        position,
                        data
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MemberPackageBean)
    }
}
