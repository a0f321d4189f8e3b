/*
 * Base class for activity screens. Subclasses supply the layout id and the two init hooks, and
 * read mBinding and mViewModel, which exist only once onCreate has run. It also styles the status
 * bar and offers toast helpers.
 */
package com.oxgrass.arch.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.oxgrass.arch.utils.NoRepeatClickListener

/**
 * An activity with a data-bound layout and a view model: the layout is set, the view model made,
 * then initView() and initData() run, in that order.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(), NoRepeatClickListener {

    val TAG: String = javaClass.simpleName

    lateinit var mActivity: AppCompatActivity
    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData used in the layout update the views while this activity's lifecycle is
        // active.
        mBinding.lifecycleOwner = this
        // The class comes from the subclass's first type argument through vmClassOf;
        // ViewModelProvider(this) hands back the same instance after a configuration change.
        mViewModel = ViewModelProvider(this)[vmClassOf<VM>(this)]
        // Runs before initView; a subclass can override it to style the status bar differently,
        // for example without dark status-bar text.
        initImmersionBar()
        initView()
        initData()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun showShortToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}
