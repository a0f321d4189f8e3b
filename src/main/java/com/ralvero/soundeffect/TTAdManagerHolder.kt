/*
 * One static flag with a getter that Java can call as TTAdManagerHolder.isInit().
 */
package com.ralvero.soundeffect

/**
 * Holds the start-up state of the Pangle ad SDK for the splash ad. Nothing in this version starts
 * the ad SDK, so isInit() stays false and the splash requests no ad.
 */
object TTAdManagerHolder {
    private var sInit = false

    @JvmStatic
    fun isInit(): Boolean = sInit
}
