package com.oxgrass.arch.base

import androidx.lifecycle.ViewModel
import com.oxgrass.arch.BaseApp
import com.oxgrass.arch.model.db.MusicDatabase

/** The view models' base; screens with no requests of their own use it as it is. */
open class BaseViewModel : ViewModel() {

    val soundEffectDB: MusicDatabase by lazy { MusicDatabase.getDatabase(BaseApp.mContext) }
}
