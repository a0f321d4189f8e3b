/*
 * Application subclass that, as the process starts, exposes itself through static fields. It also
 * sets up the dialog library and the default pull-to-refresh header and footer before any screen
 * is made.
 */
package com.ralvero.soundeffect

import android.content.Context
import com.kongzue.dialogx.DialogX
import com.oxgrass.arch.BaseApp
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SoundApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // Both fields are lateinit, so reading them before onCreate has run throws.
        app = this
        mContext = this
        DialogX.init(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    companion object {
        @JvmStatic
        lateinit var app: SoundApp

        @JvmStatic
        lateinit var mContext: Context
    }
}
