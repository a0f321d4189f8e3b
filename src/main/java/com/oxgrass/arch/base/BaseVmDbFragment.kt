/*
 * Fragment counterpart of the activity base. mActivity is set in onAttach, the binding is inflated
 * in onCreateView and the view model is fetched in onViewCreated, so the subclass hooks see all
 * three.
 */
package com.oxgrass.arch.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.oxgrass.arch.utils.NoRepeatClickListener

/**
 * A fragment with a data-bound layout and a view model of its own: once its view exists the view
 * model is made, then initView() and initData() run, in that order.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), NoRepeatClickListener {

    val TAG: String = javaClass.simpleName

    lateinit var mActivity: AppCompatActivity
    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view's lifecycle, not the fragment's, so bindings stop updating once the view
        // is destroyed while the fragment lives on, for example on the back stack.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment rather than its activity, so each fragment has its own view
        // model; when the view is re-created, the provider returns the same instance.
        mViewModel = ViewModelProvider(this)[vmClassOf<VM>(this)]
        initView()
        initData()
    }

    fun showShortToast(msg: String?) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show()
    }
}
