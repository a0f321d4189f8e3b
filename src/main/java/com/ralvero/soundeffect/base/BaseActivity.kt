package com.ralvero.soundeffect.base

import androidx.databinding.ViewDataBinding

import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbActivity

/**
 * 描述 MVVM模式基类 Activity
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

}
