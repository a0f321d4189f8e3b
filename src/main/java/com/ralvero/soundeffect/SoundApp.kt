package com.ralvero.soundeffect

import android.content.Context
import com.kongzue.dialogx.DialogX
import com.oxgrass.arch.BaseApp

class SoundApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        app = this
        mContext = this
        DialogX.init(this)
    }

    companion object {
        @JvmStatic
        lateinit var app: SoundApp

        @JvmStatic
        lateinit var mContext: Context
    }
}
