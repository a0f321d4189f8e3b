/*
 * Gives every view model the sound-effect database and the shared backend API without further
 * setup.
 */
package com.oxgrass.arch.base

import androidx.lifecycle.ViewModel
import com.oxgrass.arch.BaseApp
import com.oxgrass.arch.http.ApiClient
import com.oxgrass.arch.http.ApiService
import com.oxgrass.arch.model.db.MusicDatabase

/** The view models' base; screens with no requests of their own use it as it is. */
open class BaseViewModel : ViewModel() {

    /**
     * Lazy, so the database is opened on first read, which must come after BaseApp.onCreate has
     * set mContext.
     */
    val soundEffectDB: MusicDatabase by lazy { MusicDatabase.getDatabase(BaseApp.mContext) }

    /** The backend's API, also read as [getBaseRequest]. */
    @get:JvmName("baseRequestValue")
    val baseRequest: ApiService
        get() = ApiClient.api

    fun getBaseRequest(): ApiService = ApiClient.api
}
