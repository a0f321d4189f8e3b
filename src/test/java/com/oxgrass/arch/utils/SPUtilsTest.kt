/*
 * Checks the stored state from a fresh start: first run, no user and status false. Then it checks
 * a saved user, VIP derived from vipGrade 1 and the user LiveData. Finally, logout clears the
 * user, the LiveData and the status but keeps the first-run flag false.
 */
package com.oxgrass.arch.utils

import com.oxgrass.arch.data.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPUtilsTest {

    @Test
    fun userFirstRunAndVipAreKeptUntilLogout() {
        assertTrue(SPUtils.isFirst())
        assertNull(SPUtils.getUser())
        assertFalse(SPUtils.getUsingStatus())

        val user = UserBean().apply { userId = 7; vipGrade = 1 }
        SPUtils.setUser(user)
        SPUtils.isFirst(false)

        // read back from the stored JSON, not the object handed in
        val stored = SPUtils.getUser()!!
        assertNotSame(user, stored)
        assertEquals(7, stored.userId)
        // vipGrade 1 reads back as isVIP true.
        assertTrue(stored.isVIP)
        assertTrue(SPUtils.usingStatus)
        assertFalse(SPUtils.isFirst())
        // The LiveData already holds the saved user right after setUser, with no looper idling.
        assertEquals(7, SPUtils.getUserLive().value!!.userId)

        SPUtils.logout()
        assertNull(SPUtils.user)
        assertNull(SPUtils.getUserLive().value)
        assertFalse(SPUtils.getUsingStatus())
        assertFalse(SPUtils.isFirst())
    }
}
