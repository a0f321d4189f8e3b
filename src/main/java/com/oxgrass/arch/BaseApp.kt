/*
 * Publishes the running Application as a static context in onCreate; reading mContext before that
 * throws, because it is lateinit.
 */
package com.oxgrass.arch

import android.app.Application
import android.content.Context

open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        mContext = this
    }

    companion object {
        @JvmStatic
        lateinit var mContext: Context
    }
}
