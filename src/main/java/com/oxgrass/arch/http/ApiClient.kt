/*
 * Caches one ApiService together with the URL it was built for, and builds a new one when
 * baseUrl() starts answering a different address. The token is stored in SharedPreferences, so it
 * outlasts the process. The interceptor reads the token for each request and stores any new one
 * that a response carries.
 */
package com.oxgrass.arch.http

import android.content.Context
import com.oxgrass.arch.BaseApp
import com.oxgrass.arch.utils.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Retrofit/OkHttp object behind BaseViewModel.baseRequest. The backend's address is a setting:
 * system property [BASE_URL_PROPERTY] (e.g. -Dsoundeffect.api.url=http://localhost:8766/), else
 * [DEFAULT_BASE_URL] on this machine. The token a sign-in answers (header "token") is kept and sent
 * with the requests made while a user is signed in (SPUtils.getUser()), so signing out ends it.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "soundeffect.api.url"
    const val DEFAULT_BASE_URL = "http://localhost:8766/"
    private const val TOKEN_HEADER = "token"

    private var service: ApiService? = null
    private var serviceUrl = ""

    fun baseUrl(): String {
        // A blank property, after trimming, counts as unset.
        val url = System.getProperty(BASE_URL_PROPERTY)?.trim().orEmpty().ifEmpty { DEFAULT_BASE_URL }
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The API at the current base URL (built again when the setting changes). */
    val api: ApiService
        /**
         * Synchronized, so two threads asking at the same time build only one service.
         */
        @Synchronized get() {
            val url = baseUrl()
            return service?.takeIf { url == serviceUrl } ?: build(url).also {
                service = it
                serviceUrl = url
            }
        }

    /**
     * Fetched anew on each use through BaseApp.mContext, so it needs the application to have been
     * created.
     */
    private val prefs get() = BaseApp.mContext.getSharedPreferences("http", Context.MODE_PRIVATE)

    /** The token of the last sign-in. */
    var token: String?
        get() = prefs.getString(TOKEN_HEADER, null)
        set(value) = prefs.edit().putString(TOKEN_HEADER, value).apply()

    private fun build(url: String): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any token header the call already carries.
                token?.takeIf { SPUtils.getUser() != null }?.let { request.header(TOKEN_HEADER, it) }
                val response = chain.proceed(request.build())
                // Any response that carries the header replaces the stored token, whatever its
                // status.
                response.header(TOKEN_HEADER)?.let { token = it }
                response
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
