/*
 * Checks that Robolectric's application object is the same instance as both SoundApp.app and
 * BaseApp.mContext.
 */
package com.ralvero.soundeffect

import org.robolectric.RuntimeEnvironment
import com.oxgrass.arch.BaseApp
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoundAppTest {
    @Test
    fun appContextIsShared() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, SoundApp.app)
        assertSame(app, BaseApp.mContext)
    }
}
