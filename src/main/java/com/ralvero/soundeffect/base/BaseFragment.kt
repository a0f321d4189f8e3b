package com.ralvero.soundeffect.base

import androidx.databinding.ViewDataBinding

import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbFragment

/**
 * 描述 MVVM模式基类 Fragment
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

}
