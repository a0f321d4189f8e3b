package com.ralvero.soundeffect.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxgrass.arch.utils.NoRepeatClickListener
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs what is due on the main looper, letting its clock on by ms (frames, bindings, timers). */
fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Idles the main looper until done holds, for at most 20 s of real time. */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(10)
    }
    assertTrue("timed out waiting for $what", done())
}

/** A click the screens' no-repeat listeners take (their clock has to move on between clicks). */
fun View.tap() {
    idle(600)
    performClick()
    idle()
}

/** The no-repeat listeners' last click outlives a test while the clock starts again: forget it. */
fun forgetLastClick() = NoRepeatClickListener.Companion::class.java.getDeclaredField("lastClickTime")
    .run { isAccessible = true; setLong(null, 0L) }

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The row of the list at position, laid out as the screen would show it. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The texts a view shows, its own and its children's, joined by "|". */
fun View.texts(): String = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).joinToString("|") { getChildAt(it).texts() }
    else -> ""
}
