/*
 * Recycler adapter that shows one string per row and forwards a row tap, with its position and
 * string, to the single listener set.
 */
package com.ralvero.soundeffect.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.TextListRecyclerItemBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder

/**
 * One sentence of a text per row; a tap on a row reports its sentence.
 */
class TextListAdapter(ctx: Context) : BaseRecyclerAdapter<String>(ctx) {

    private var listener: OnItemClickListener? = null

    /**
     * Every bound position must have an item; a null fails at the !! operator.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<TextListRecyclerItemBinding>(
            mInflater, R.layout.text_list_recycler_item, parent, false
        )
        return BrandViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Replaces any earlier listener; passing null stops taps from being reported.
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: TextListRecyclerItemBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: String) {
            mBinding.label.text = data
            // The closure holds this bind's position and text and is replaced when the recycled
            // row is bound again; with no listener, a tap does nothing.
            mBinding.root.setOnClickListener { listener?.onItemClick(position, data) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: String)
    }
}
