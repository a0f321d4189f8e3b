/*
 * Keeps a single user id in one process-wide object; setUserId and setUser both overwrite it, and
 * getUserId returns whatever the last call stored.
 */
package account

import com.oxgrass.arch.data.UserBean

/**
 * The signed-in account the analytics events are told about: its id is set on login and on each
 * user refresh, and cleared on logout.
 */
object AccountStore {

    private var userId: String? = null

    @JvmStatic
    fun setUserId(id: String?) {
        userId = id
    }

    /** null signs the account out */
    @JvmStatic
    fun setUser(user: UserBean?) {
        // Stores null when either the user or its userId is null; otherwise stores
        // userId.toString().
        userId = user?.userId?.toString()
    }

    @JvmStatic
    fun getUserId(): String? = userId
}
