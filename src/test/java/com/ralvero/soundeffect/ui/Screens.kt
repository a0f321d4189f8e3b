/*
 * Package-level helpers for the Robolectric screen tests: advancing the main looper, waiting on a
 * condition, real touch taps, reading rows and their texts, and resetting static state that
 * outlives a test. Every touch goes to a view's root, so it reaches whatever lies on top. A
 * waitFor or a tap idles the looper before and after, so callers can check right away. The reset
 * helpers reach private static fields by reflection and set them back to their first-run values.
 */
package com.ralvero.soundeffect.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.http.await
import com.oxgrass.arch.utils.NoRepeatClickListener
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.ui.login.LoginViewModel
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs what is due on the main looper, letting its clock on by ms (frames, bindings, timers). */
fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Idles the main looper until done holds, for at most 20 s of real time. */
fun waitFor(what: String, done: () -> Boolean) {
    // The deadline is real time, while each pass also moves the looper's clock by 20 ms.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(10)
    }
    // done is checked once more, so a condition met on the last pass still passes.
    assertTrue("timed out waiting for $what", done())
}

/**
 * A finger's tap, after the no-repeat listeners' interval: a down and an up at the view's centre,
 * dispatched to its window's root, so whatever lies on top takes it and a control of no size fails.
 */
fun View.tap() {
    idle(600)
    assertTrue("$this is not shown with a size", isShown && width > 0 && height > 0)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val down = SystemClock.uptimeMillis()
    // Both events share the down time; the up comes 50 ms later, at the same point.
    for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
        rootView.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0))
    }
    idle()
}

/** The bus and the click filter keep the first test's Application and clock: give them this test's. */
fun busAndClicksOnThisApp() {
    // Clearing sApplication first, then the receiver flag, lets setContext take this test's
    // Application and register again.
    AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
    LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }
        .setBoolean(LiveEventBusCore.get(), false)
    LiveEventBus.config().setContext(RuntimeEnvironment.getApplication())
    forgetLastClick()
}

/** Signs the phone's user in at the stand-in (a code asked for, then given) and stores the user, as the login screen does. */
fun signIn(phone: String) = LoginViewModel().run {
    // The code request must come first, because StubBackend.smsCode gives the code for that phone.
    // get() blocks until each answer arrives.
    await { baseRequest.loginWithGetVerify(phone, "com.ralvero.soundeffect") }.get()
    SPUtils.setUser(await { baseRequest.loginWithPhoneVerify(phone, StubBackend.smsCode(phone)) }.get())
}

/** The no-repeat listeners' last click outlives a test while the clock starts again: forget it. */
fun forgetLastClick() = NoRepeatClickListener.Companion::class.java.getDeclaredField("lastClickTime")
    .run { isAccessible = true; setLong(null, 0L) }

/**
 * DialogX's tip (a wait, success or failure mark over the screen, which takes the touches) starts to close
 * once its mark is drawn, as a device draws each frame: draw the window once and let the tip end.
 */
fun View.tipCloses() {
    // A bitmap the size of the root view is needed, so a root of zero width or height makes
    // createBitmap throw.
    rootView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
    idle(2000)
}

/**
 * Null while no toast has been shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The row of the list at position, scrolled into view as a user would. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle()
    // The !! throws if the row was not laid out after the scroll.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The texts a view shows, its own and its children's, joined by "|". */
fun View.texts(): String = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).joinToString("|") { getChildAt(it).texts() }
    else -> ""
}
