/*
 * Walks the app's screens through their jobs under Robolectric, answered by StubBackend, with the
 * shared media player's shadow reporting 3000 ms for every source. Private helpers start
 * activities, follow started intents to the next screen, find rows and views, and fire a load-more
 * listener directly instead of by gesture. The private waitFor and row here take precedence over
 * the package-level ones inside this class. The main helper waits for Home's three lists before
 * returning, and later tests build on that state.
 */
package com.ralvero.soundeffect.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean
import com.oxgrass.arch.utils.GsonUtil
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.MyAudioManager
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.adapter.HotCategoryAdapter
import com.ralvero.soundeffect.ui.category.CategoryFragment
import com.ralvero.soundeffect.ui.home.HomeFragment
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.ralvero.soundeffect.ui.search.SearchActivity
import com.ralvero.soundeffect.ui.sound.MusicPlayerActivity
import com.ralvero.soundeffect.ui.sound.SoundListActivity
import com.ralvero.soundeffect.ui.splash.SplashActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.security.Permission
import java.time.Duration

/** The screens as the app joins them, against the backend stand-in: one test a job. */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {

    @Before
    fun setUp() {
        StubBackend.start()
        // Every source reports a 3000 ms duration and no preparation delay, so playback can start
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    /**
     * Throws on timeout instead of asserting. After done holds, it still idles 50 ms so that work
     * queued by the change runs before the caller checks.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what")
            // Each pass moves the looper's clock by 50 ms, while the 10 ms real sleep gives
            // background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).setup().get()

    private fun <T : Activity> startNext(from: Activity, cls: Class<T>): T {
        // The next started intent is consumed here. Its component must name cls, and the same
        // intent, extras included, starts the new screen.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return start(cls, next)
    }

    /**
     * Yields a view, then its descendants depth first, lazily, so a search can stop at its first
     * match.
     */
    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling and idling lay the row out. Without them, the holder can be null and the !!
        // throws.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(list: RecyclerView) = (list.adapter as BaseRecyclerAdapter<T>).list

    /** A pull at the list's end, as the refresh layout hands it to the screen's listener. */
    private fun loadMore(layout: SmartRefreshLayout) =
        ReflectionHelpers.getField<OnLoadMoreListener>(layout, "mLoadMoreListener").onLoadMore(layout)

    /** A tap, then time enough for the next tap to count. */
    private fun tap(view: View) {
        view.tap()
        // The one-second idle lets a following tap on the same screen pass the no-repeat click
        // filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Returns whether the screen handled the back key.
     */
    private fun back(activity: Activity) =
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    private fun main(): MainActivity {
        val main = start(MainActivity::class.java)
        // single() fails unless exactly one HomeFragment is attached.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor("home page") {
            // Home is ready only when the hot category pager has an adapter and both the remaining
            // groups and the categories have rows.
            home.mBinding.vpHotCategory.adapter != null && home.mRemainingAdapter.itemCount > 0 &&
                (home.mBinding.rvCategory.adapter?.itemCount ?: 0) > 0
        }
        return main
    }

    private fun MainActivity.category() =
        supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()

    /** Jobs 1 and 3: the first run asks for consent, its links open the terms, agreeing goes home. */
    @Test
    fun firstRunReadsTheTermsThenAgreesAndGoesHome() {
        val splash = start(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val content = splash.window.decorView.findViewById<TextView>(R.id.tv_dialog_content)
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // The consent text must hold two clickable spans. Each is clicked in order and must open
        // HtmlActivity with the matching title.
        for ((link, title) in links.zip(listOf("用户协议", "隐私政策"))) {
            link.onClick(content)
            assertEquals(title, startNext(splash, HtmlActivity::class.java).mBinding.includedBinding.tvTitle.text)
        }

        splash.window.decorView.findViewById<View>(R.id.tv_dialog_confirm).tap()
        shadowOf(Looper.getMainLooper()).idle()

        // Agreeing clears the first-run flag before MainActivity is started and the splash
        // finishes.
        assertFalse(SPUtils.isFirst())
        startNext(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    /** Job 5: the tabs show their pages; back once warns, back again within 2 s leaves the app. */
    @Test
    fun tabsSwitchPagesAndBackTwiceExits() {
        val main = start(MainActivity::class.java)
        // The three nav items map to pager pages 2, 3 and 0. Home comes last, so the back checks
        // run from Home.
        for ((index, id) in listOf(R.id.navigation_tools, R.id.navigation_mine, R.id.navigation_home).withIndex()) {
            main.findViewById<View>(id).tap()
            assertEquals(listOf(2, 3, 0)[index], main.mBinding.vpMain.currentItem)
        }

        // The first back is handled and only shows a toast, leaving the activity running.
        assertTrue(back(main))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        var exited = false
        // A security manager that throws on checkExit turns the app's exit call into an exception
        // the test catches, so the JVM keeps running. checkPermission is emptied so that setting
        // and clearing the manager is allowed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exited = true
                throw SecurityException("exit")
            }
        })
        try {
            back(main)
        } catch (_: SecurityException) {
        } finally {
            // The manager is removed even when back throws, so later tests can exit normally.
            System.setSecurityManager(null)
        }
        assertTrue(exited)
        // Besides exiting, the second back starts an intent with the home category.
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    /** Jobs 6, 9 and 8's preselect: hot categories, the groups with member rows, a hot category opens in Category. */
    @Test
    fun homeShowsHotCategoriesAndGroupsAndAHotCategoryOpensInCategory() {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Four hot groups, each carrying sounds, fill the child adapter.
        assertEquals(4, home.mChildAdapter.itemCount)
        assertTrue(home.mChildAdapter.list.all { it.sounds.isNotEmpty() })
        assertEquals("member", home.mRemainingAdapter.list[2].title)
        home.mRemainingAdapter.notifyItemChanged(2, "musicChange") // a partial rebind reaching the member row
        row(home.mBinding.rvRemaining, 2)
        // No group except the member row may also appear among the hot groups, so no group is
        // shown twice.
        assertTrue(home.mRemainingAdapter.list.filter { it.title != "member" }.none { g -> home.mChildAdapter.list.any { it.id == g.id } })

        val pager: ViewPager = home.mBinding.vpHotCategory
        // Two pager pages hold the hot categories.
        assertEquals(2, pager.adapter!!.count)
        val hot = all(pager).filterIsInstance<TextView>().first { it.text == "游戏音效" }
        // Scrolling the label into view lets tap() pass its shown-with-size check and hit it at
        // its on-screen centre.
        hot.requestRectangleOnScreen(Rect(0, 0, hot.width, hot.height), true) // scrolled to, as a user does
        hot.tap()
        // The wait ends only when the second-level list has loaded with entry 602 selected, which
        // shows the tapped hot category was carried into Category.
        waitFor("second-level categories") { items<SoundComposeCategoryBean>(main.category().mBinding.rvSecondCategory).any { it.selected && it.id == "602" } }

        assertEquals(1, main.mBinding.vpMain.currentItem)
        assertEquals(R.id.navigation_category, main.mBinding.navMain.selectedItemId)
        // Its first-level parent, 6, is the single selected first-level entry.
        assertEquals("6", items<SoundCategoryBean>(main.category().mBinding.rvFirstCategory).single { it.selected }.id)
    }

    /** Hot categories four to a row: ten give three rows, drawn once after a refresh; a label opens its own category. */
    @Test
    fun hotCategoryRowsShowEachCategoryOnceAndOpenTheTappedOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val opened = ArrayList<String>()
        val adapter = HotCategoryAdapter(activity).apply {
            setOnItemClickListener(object : HotCategoryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: SoundCategoryBean) { opened += data.title }
            })
        }
        list.adapter = adapter
        // Ten categories at four per row give rows of 4, 4 and 2.
        val hot = (1..10).map { SoundCategoryBean("$it", "热$it") }
        adapter.refreshList(hot)
        shadowOf(Looper.getMainLooper()).idle()
        // The list is refreshed a second time after the first has been laid out. The texts below
        // show each category once, so the second call replaced the rows rather than adding to
        // them.
        adapter.refreshList(hot)
        assertEquals(listOf("热1|热2|热3|热4", "热5|热6|热7|热8", "热9|热10"), (0 until adapter.itemCount).map { row(list, it).texts() })
        (row(list, 1) as ViewGroup).getChildAt(2).tap()
        assertEquals(listOf("热7"), opened)
    }

    /** Jobs 7 and 8: a first-level category from Home selects it in the tree, whose tag opens its sounds. */
    @Test
    fun firstLevelCategoryFromHomeShowsItsTreeWhoseTagOpensTheSoundList() {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Six first-level categories are offered on Home; row 1 is tapped.
        assertEquals(6, home.mBinding.rvCategory.adapter!!.itemCount)
        row(home.mBinding.rvCategory, 1).tap()
        val category = main.category().mBinding
        // The tree is ready when its first third-level group has id 201.
        waitFor("the tree of 自然") { items<SoundComposeCategoryBean>(category.rvThirdCategory).firstOrNull()?.id == "201" }

        assertEquals(1, main.mBinding.vpMain.currentItem)
        assertEquals("自然", items<SoundCategoryBean>(category.rvFirstCategory).single { it.selected }.title)
        val group = row(category.rvThirdCategory, 0)
        // Each group row holds exactly one nested RecyclerView of tags.
        val tags = all(group).filterIsInstance<RecyclerView>().single()
        shadowOf(Looper.getMainLooper()).idle()
        row(tags, 1).tap()
        val next = shadowOf(main).nextStartedActivity
        // The started intent carries all the group's tags as a JSON list, in the group's order,
        // and tid holds the tapped tag's id.
        val sent = GsonUtil.jsonToList(next.getStringExtra("secondCategoryStr")!!, SoundCategoryBean::class.java)
        assertEquals(items<SoundComposeCategoryBean>(category.rvThirdCategory)[0].tags.map { it.id }, sent.map { it.id })
        assertEquals(sent[1].id, next.getStringExtra("tid"))
    }

    /** Job 7: a first-level pick, then the tab's view made again: the first-level list shows one entry selected. */
    @Test
    fun categoryViewMadeAgainShowsOneFirstLevelEntrySelected() {
        val main = main()
        main.findViewById<View>(R.id.navigation_category).tap()
        val tab = main.category()
        row(tab.mBinding.rvFirstCategory, 1).tap()
        assertEquals("自然", items<SoundCategoryBean>(tab.mBinding.rvFirstCategory).single { it.selected }.title)
        // Detaching and attaching destroys and remakes the fragment's view, which rebinds the
        // first-level list from its kept data.
        main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        assertEquals(1, items<SoundCategoryBean>(tab.mBinding.rvFirstCategory).count { it.selected })
    }

    /** Jobs 11 and 10: a group's sound list with its sibling tabs pages on; a row plays inline and pauses. */
    @Test
    fun soundListShowsSiblingsPagesOnAndPlaysInline() {
        val list = start(SoundListActivity::class.java,
            Intent().putExtra("tid", "1011").putExtra("sid", "101"))
        val binding = list.mBinding
        waitFor("sounds and siblings") { binding.rvMusic.adapter!!.itemCount > 0 && binding.rvSecondCategory.adapter!!.itemCount > 0 }
        // The sibling tabs come in id order, with the requested tid selected.
        assertEquals(listOf("1011", "1012", "1013"), items<SoundCategoryBean>(binding.rvSecondCategory).map { it.id })
        assertEquals("1011", items<SoundCategoryBean>(binding.rvSecondCategory).single { it.selected }.id)
        assertEquals(20, binding.rvMusic.adapter!!.itemCount)
        // Fires the load-more listener directly, without a drag.
        loadMore(binding.srlMusic)
        waitFor("page 2") { binding.rvMusic.adapter!!.itemCount > 20 }
        // Page 2 must bring 20 new ids: 40 distinct ids means no row was repeated.
        assertEquals(40, items<SoundBean>(binding.rvMusic).map { it.id }.distinct().size)

        // The first tap starts playback on the shared player; a second tap on the same row pauses
        // it, and the row stays selected.
        row(binding.rvMusic, 0).tap()
        waitFor("playing") { MyAudioManager.getInstance()!!.isPlaying }
        row(binding.rvMusic, 0).tap()
        assertFalse(MyAudioManager.getInstance()!!.isPlaying)
        assertTrue(items<SoundBean>(binding.rvMusic)[0].select)
    }

    /** Job 12: hot words are offered; one fills the box and searches, the results page on; a row plays, the box is cleared, the screen left. */
    @Test
    fun searchOffersHotWordsAndPagesResults() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val binding = screen.get().mBinding
        waitFor("hot words") { binding.rvHot.adapter!!.itemCount > 0 }
        row(binding.rvHot, 0).tap()
        waitFor("results") { binding.rvMusic.adapter!!.itemCount > 0 }

        // Tapping hot word 0 fills the search box with its text and searches for it.
        assertEquals("狗叫", binding.searchBar.etSearch.text.toString())
        assertEquals(View.VISIBLE, binding.srlRecords.visibility)
        assertEquals(20, binding.rvMusic.adapter!!.itemCount)
        loadMore(binding.srlRecords)
        waitFor("page 2") { binding.rvMusic.adapter!!.itemCount > 20 }
        // Rows from page 2 still match the word, so load-more kept the query.
        assertTrue(items<SoundBean>(binding.rvMusic).all { it.title.contains("狗叫") })

        row(binding.rvMusic, 0).tap()
        assertTrue(items<SoundBean>(binding.rvMusic)[0].play)
        binding.searchBar.etSearch.setText("")
        screen.pause() // the played row's index lies past the emptied list
    }

    /** Job 13: the full player, with no user stored, steps through the list and opens the playlist. */
    @Test
    fun playerStepsThroughTheListAndShowsThePlaylist() {
        // Three sounds with ids 1 to 3. Index 1 opens the player on the second sound.
        val sounds = (1..3).map { SoundBean(id = it, title = "音效$it", duration = it, mp3 = "https://sound.test/$it.mp3") }
        val player = start(MusicPlayerActivity::class.java, Intent().putExtra("type", 0).putExtra("index", 1)
            .putExtra("musicListStr", GsonUtil.GsonString(sounds)))
        val binding = player.mBinding
        assertEquals("音效2", binding.tvSoundName.text)

        tap(player.findViewById<View>(R.id.iv_next))
        assertEquals("音效3", binding.tvSoundName.text)
        // At the last sound, next stays put and shows a toast.
        tap(player.findViewById<View>(R.id.iv_next))
        assertEquals("没有下一首了", ShadowToast.getTextOfLatestToast())
        tap(player.findViewById<View>(R.id.iv_last))
        // Two steps back from the third sound reach the first.
        tap(player.findViewById<View>(R.id.iv_last))
        assertEquals("音效1", binding.tvSoundName.text)

        tap(player.findViewById<View>(R.id.iv_playlist))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The playlist dialog counts the three sounds and shows the current one's name.
        assertEquals("当前试听（3）", dialog.findViewById<TextView>(R.id.tv_sound_effect_count).text)
        assertEquals("音效1", dialog.findViewById<TextView>(R.id.tv_name).text)
        assertTrue(back(player))
        // Back returns the current sound's id, 1, as selectId in the result intent.
        assertEquals(1, shadowOf(player).resultIntent.getIntExtra("selectId", -1))
    }

    /** A paused screen leaves no listener on the shared player, and sets its own again on resume. */
    @Test
    fun pausedScreensLeaveTheSharedPlayerNoListener() {
        fun listener() = shadowOf(MyAudioManager.getInstance()!!).onCompletionListener
        val sounds = listOf(SoundBean(id = 1, title = "音效1", duration = 1, mp3 = "https://sound.test/1.mp3"))
        // Each screen is set up, paused, resumed and paused again. The final pause clears its
        // listener before the next screen is built on the same shared player.
        listOf(
            Robolectric.buildActivity(SoundListActivity::class.java, Intent().putExtra("tid", "1011").putExtra("sid", "101")),
            Robolectric.buildActivity(MusicPlayerActivity::class.java, Intent().putExtra("type", 0).putExtra("index", 0)
                .putExtra("musicListStr", GsonUtil.GsonString(sounds))),
            Robolectric.buildActivity(MainActivity::class.java), // its Home page
            Robolectric.buildActivity(SearchActivity::class.java),
        ).forEach { screen ->
            screen.setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(listener())
            screen.pause()
            assertNull(listener())
            screen.resume()
            assertNotNull(listener())
            screen.pause()
        }
    }

    /** The error path of a list: the stand-in answers an error, the failure shows and the refresh ends. */
    @Test
    fun soundListOfAnUnknownCategoryShowsTheErrorAndEndsTheRefresh() {
        val list = start(SoundListActivity::class.java, Intent().putExtra("tid", "9999").putExtra("sid", "999"))
        waitFor("the error") { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())

        var failedRefresh = false
        // observeForever immediately delivers the value the first failed load already left, so the
        // flag is reset afterwards and only the refresh below can set it.
        list.mViewModel.soundsResult.observeForever { failedRefresh = !it.isSuccess && it.isRefresh }
        failedRefresh = false
        list.mBinding.srlMusic.autoRefresh()
        waitFor("the failed refresh") { failedRefresh }
        waitFor("the refresh to end") { list.mBinding.srlMusic.state != RefreshState.Refreshing }
        // After a failed first load and a failed refresh, the list stays empty.
        assertEquals(0, list.mBinding.rvMusic.adapter!!.itemCount)
    }
}
