/*
 * Lets the code that started a payment hear whether it went through.
 */
package com.oxgrass.arch.utils

/**
 * Result of a WeChat payment started by [WechatHelper.payGeneral].
 */
interface WeChatPayListener {
    fun onPaySuccess()
    fun onPayFailure()
}
