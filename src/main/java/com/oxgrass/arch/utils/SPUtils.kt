/*
 * Stores the signed-in user as Gson JSON in one private preferences file and mirrors it in a
 * LiveData for observers. Every read goes back to the preferences, so getUser, user and
 * usingStatus reflect the last stored value rather than the LiveData. setUser is the single write
 * path for both, and logout is setUser(null). isFirst is true and isAudit false until stored.
 */
package com.oxgrass.arch.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.oxgrass.arch.BaseApp
import com.oxgrass.arch.data.UserBean

/** What the app keeps between runs: the signed-in user (as JSON), the first-run flag, audit mode. */
object SPUtils {
    private const val SP_NAME = "sound_effect_sp"
    private const val KEY_USER = "user"
    private const val KEY_FIRST = "isFirst"
    private const val KEY_AUDIT = "isAudit"

    /**
     * Fetches the preferences from the application context on each access.
     */
    private val sp: SharedPreferences
        get() = BaseApp.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    /**
     * Created on the first getUserLive or setUser call and seeded with the stored user.
     */
    private val userLive by lazy { MutableLiveData(getUser()) }

    /**
     * The JvmName keeps this getter from clashing with the getUser() function on the JVM; Java
     * sees it as userValue().
     */
    @get:JvmName("userValue")
    val user: UserBean?
        get() = getUser()

    fun getUser(): UserBean? {
        val json = sp.getString(KEY_USER, null) ?: return null
        return gson.fromJson(json, UserBean::class.java)
    }

    /**
     * A null user removes the key. apply writes to disk asynchronously, but later reads in this
     * process already see the change. From a background thread, observers receive the value only
     * once postValue delivers it.
     */
    fun setUser(user: UserBean?) {
        sp.edit().putString(KEY_USER, user?.let { gson.toJson(it) }).apply()
        if (Looper.myLooper() == Looper.getMainLooper()) userLive.value = user else userLive.postValue(user)
    }

    fun getUserLive(): LiveData<UserBean?> = userLive

    fun logout() {
        setUser(null)
    }

    fun isFirst(): Boolean = sp.getBoolean(KEY_FIRST, true)

    fun isFirst(value: Boolean) {
        sp.edit().putBoolean(KEY_FIRST, value).apply()
    }

    /** audit mode: off unless stored */
    @get:JvmName("isAuditValue")
    val isAudit: Boolean
        get() = isAudit()

    fun isAudit(): Boolean = sp.getBoolean(KEY_AUDIT, false)

    /** whether the signed-in user may still synthesize: a VIP, or as the backend says */
    @get:JvmName("usingStatusValue")
    val usingStatus: Boolean
        get() = getUsingStatus()

    /**
     * Returns false when no user is stored.
     */
    fun getUsingStatus(): Boolean {
        val user = getUser() ?: return false
        return user.isVIP || user.usingStatus
    }
}
