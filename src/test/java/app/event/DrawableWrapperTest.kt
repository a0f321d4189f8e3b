/*
 * Checks that setVisible(false, false) on a DrawableWrapper returns true, meaning the state
 * changed, and leaves both the wrapper and the ColorDrawable set as wrapped not visible.
 */
package app.event

import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawableWrapperTest {

    @Test
    fun hidingTheWrapperHidesItAndWhatItWraps() {
        val inner = ColorDrawable()
        val wrapper = DrawableWrapper().apply { wrapped = inner }
        assertTrue(wrapper.setVisible(false, false))
        assertFalse(wrapper.isVisible)
        assertFalse(inner.isVisible)
    }
}
