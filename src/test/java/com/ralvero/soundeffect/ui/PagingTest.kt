/*
 * Drives real finger drags on the sound list and search result lists until every row StubBackend
 * holds is shown, and checks that the ids run on without gaps or repeats. Each test starts a
 * screen and uses the shared waitFor to wait for the first page. It then calls pageTo, which
 * repeats pullUp and, after each drag, waits for more rows and for the refresh layout to return to
 * None. A final drag past the end must add nothing and leave the footer's no-more-data text on
 * show.
 */
package com.ralvero.soundeffect.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.model.bean.SoundBean
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.search.SearchActivity
import com.ralvero.soundeffect.ui.sound.SoundListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Paged lists pulled up by a finger to their last row, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PagingTest {

    /**
     * StubBackend starts before each test, so a screen's requests made during setup already get
     * answers.
     */
    @Before
    fun setUp() = StubBackend.start()

    /**
     * Reads ids in adapter order; the !! throws if the adapter's list is still null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(list: RecyclerView) = (list.adapter as BaseRecyclerAdapter<SoundBean>).list!!.map { it.id }

    /** A finger at the list's end drags it up by half its height and lets go. */
    private fun RecyclerView.pullUp() {
        // The drag starts with the last row scrolled into place, so the upward pull begins at the
        // list's end.
        scrollToPosition(adapter!!.itemCount - 1)
        idle(600)
        // Window coordinates are used because the events are dispatched to the root view, not to
        // the list.
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] + width / 2f
        val y = at[1] + height * 0.8f
        val down = SystemClock.uptimeMillis()
        // Each step lifts the finger by a twentieth of the height and 16 ms. Starting at 80%, ten
        // steps end at 0.8 - 10 × 0.05 = 30%, which is half the height, over 160 ms. Every event
        // shares the down time.
        fun send(action: Int, step: Int) =
            rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, action, x, y - step * height / 20f, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
        // A full second lets what the release started, the load and the footer's settling, run
        // before the caller checks.
        idle(1000)
    }

    /** Pulls up until the list holds count rows, then once more: the layout asks nothing and says so. */
    private fun pageTo(count: Int, list: RecyclerView, layout: SmartRefreshLayout) {
        while (list.adapter!!.itemCount < count) {
            val before = list.adapter!!.itemCount
            list.pullUp()
            // Waiting for None as well as more rows means the next drag starts only once the
            // layout has finished the load it started.
            waitFor("a page after $before rows") { list.adapter!!.itemCount > before && layout.state == RefreshState.None }
        }
        // For 45 rows in pages of 20, the loop pulls twice (20, then 40, then 45). This extra pull
        // must leave 45 rows and the footer showing R.string.srl_footer_nothing.
        list.pullUp()
        assertEquals(count, list.adapter!!.itemCount)
        assertEquals(RefreshState.None, layout.state)
        assertTrue(layout.refreshFooter!!.view.texts().contains(list.context.getString(R.string.srl_footer_nothing)))
    }

    /** Job 11: each tab of the sound list pages on to its last row, also after another tab paged. */
    @Test
    fun soundListPagesEachTabToItsEnd() {
        val binding = Robolectric.buildActivity(SoundListActivity::class.java,
            Intent().putExtra("tid", "1011").putExtra("sid", "101")).setup().get().mBinding
        // Paging starts only once there are three sibling tabs and the first 20 rows.
        waitFor("the tabs and page 1") { binding.rvSecondCategory.adapter!!.itemCount == 3 && binding.rvMusic.adapter!!.itemCount == 20 }
        pageTo(45, binding.rvMusic, binding.srlMusic)
        assertEquals((1..45).toList(), ids(binding.rvMusic))

        binding.rvSecondCategory.row(1).tap()
        // A first id of 46 shows that the tapped tab's own first page replaced the rows, rather
        // than more rows of the old tab.
        waitFor("猫叫") { ids(binding.rvMusic).firstOrNull() == 46 }
        pageTo(23, binding.rvMusic, binding.srlMusic)
        assertEquals((46..68).toList(), ids(binding.rvMusic))

        binding.rvSecondCategory.row(2).tap()
        waitFor("牛羊马") { ids(binding.rvMusic).firstOrNull() == 69 }
        // Five rows fit in one page, so pageTo skips its loop and only checks that a pull adds
        // nothing.
        pageTo(5, binding.rvMusic, binding.srlMusic)
        assertEquals((69..73).toList(), ids(binding.rvMusic))
    }

    /** Job 12: a hot word's results page on from page 2 to the last row. */
    @Test
    fun searchFromAHotWordPagesToItsEnd() {
        val binding = Robolectric.buildActivity(SearchActivity::class.java).setup().get().mBinding
        waitFor("hot words") { binding.rvHot.adapter!!.itemCount > 0 }
        binding.rvHot.row(0).tap()
        // The state check keeps the first pull from meeting the layout while the search's own load
        // still runs.
        waitFor("page 1") { binding.rvMusic.adapter!!.itemCount == 20 && binding.srlRecords.state == RefreshState.None }
        pageTo(45, binding.rvMusic, binding.srlRecords)
        assertEquals((1..45).toList(), ids(binding.rvMusic))
    }
}
