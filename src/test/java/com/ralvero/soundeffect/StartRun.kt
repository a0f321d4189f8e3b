/*
 * One test walks the app as a user would. It starts the server, copies the saved prefs file into
 * the app's SharedPreferences and picks first or again from the isFirst pref. It then runs
 * SplashActivity, accepts the privacy dialog on a first run, opens MainActivity with the intent
 * the splash started and taps each bottom tab. Each screen waits until its lists have rows, then
 * is drawn to a PNG and logged. At the end the prefs are written back, so the next run starts
 * where this one ended.
 */
package com.ralvero.soundeffect

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxgrass.arch.http.StubBackend
import com.ralvero.soundeffect.ui.MainActivity
import com.ralvero.soundeffect.ui.tap
import com.ralvero.soundeffect.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Properties

/**
 * The start (README, "Start"): the app from SplashActivity against the backend stand-in, as a user
 * would walk it, leaving an image of each screen and the log in target/start/. The app's stored
 * prefs are kept in target/start/prefs.properties, so a second run is no longer a first run.
 * Only the start command runs it (pom profile "start"); the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun {
    private val dir = File("target/start")
    private val prefsFile = File(dir, "prefs.properties")
    private lateinit var log: PrintStream
    private lateinit var run: String
    private var shots = 0
    private var lastEmpty = ""

    @Test
    fun start() {
        dir.mkdirs()
        // The log is opened in append mode with auto-flush, so every run's log stays in one file,
        // and Robolectric's log output goes there too.
        log = PrintStream(FileOutputStream(File(dir, "start.log"), true), true, "UTF-8")
        ShadowLog.stream = log
        StubBackend.start()
        loadPrefs()
        // A missing isFirst, as on a run with no prefs file, counts as a first run.
        run = if (prefs().getBoolean("isFirst", true)) "first" else "again"
        say("---- $run run, backend ${System.getProperty("soundeffect.api.url")}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A condition that is never true just advances the main looper for the whole time.
        waitFor(1500) { false }
        if (run == "first") {
            shot(splash, "splash-privacy")
            say("privacy dialog: " + text(splash, R.id.tv_dialog_content))
            splash.window.decorView.findViewById<View>(R.id.tv_dialog_confirm).tap()
            say("agreed")
        } else {
            shot(splash, "splash")
            say("no privacy dialog: not the first run")
        }
        waitFor(2000) { shadowOf(splash).peekNextStartedActivity() != null }
        // Built from the intent the splash started, so MainActivity gets whatever extras the
        // splash put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_main)
        for ((id, name) in listOf(
            R.id.navigation_home to "home", R.id.navigation_category to "category",
            R.id.navigation_tools to "tools", R.id.navigation_mine to "mine"
        )) {
            nav.findViewById<View>(id).tap()
            // Waits up to 20 s for the lists to fill from the server. If they stay empty, the run
            // goes on and logs which lists were empty.
            waitFor(20_000) { shown(main) }
            if (!shown(main)) say("$name: still empty: $lastEmpty")
            waitFor(500) { false }
            shot(main, "main-$name")
            if (name == "home") {
                // the hot categories lie below the groups' first rows
                val hot = main.findViewById<View>(R.id.vp_hot_category)
                var scroller = hot.parent as View
                while (scroller !is NestedScrollView) scroller = scroller.parent as View
                // Scrolls to the parent's top plus the pager's own top, less 200 px: a parent top
                // of 900 and an own top of 40 give a scroll of 740.
                scroller.scrollTo(0, (hot.parent as View).top + hot.top - 200)
                waitFor(300) { false }
                shot(main, "main-home-hot")
            }
        }
        savePrefs()
        say("---- $run run done: images in ${dir.path}")
    }

    /** Whether every list on the shown page has rows. */
    private fun shown(activity: Activity): Boolean {
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView && v.isShown && v.width > 0) lists += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        val empty = lists.filter { (it.adapter?.itemCount ?: 0) == 0 }
        if (empty.isNotEmpty()) lastEmpty = empty.joinToString { it.resources.getResourceEntryName(it.id) }
        return empty.isEmpty()
    }

    private fun text(activity: Activity, id: Int) =
        activity.window.decorView.findViewById<TextView>(id)?.text

    private fun waitFor(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        // Because this is a do-while, the looper moves at least once even when done is already
        // true. Each round advances the main looper's clock 50 ms and sleeps 10 ms of real time so
        // other threads can run.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** Draws the activity's window, dialogs included, into target/start/RUN-NN-NAME.png. */
    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // shots counts up before it is used, so a first run names its files
        // first-01-splash-privacy.png, then first-02-main-home.png, and so on.
        val file = File(dir, "%s-%02d-%s.png".format(run, ++shots, name))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("screen ${activity.javaClass.simpleName} ($name): ${file.path}")
    }

    private fun say(line: String) {
        log.println(line)
        println(line)
    }

    private fun prefs() =
        RuntimeEnvironment.getApplication().getSharedPreferences("sound_effect_sp", Context.MODE_PRIVATE)

    private fun loadPrefs() {
        if (!prefsFile.exists()) return
        val saved = Properties().apply { prefsFile.reader(Charsets.UTF_8).use { load(it) } }
        val editor = prefs().edit()
        for (key in saved.stringPropertyNames()) {
            // Values are stored as type:value, and the limit of 2 keeps later colons in the value,
            // so s:a:b gives type s and value a:b. Any type other than b is put back as a string.
            val (type, value) = saved.getProperty(key).split(":", limit = 2)
            if (type == "b") editor.putBoolean(key, value.toBoolean()) else editor.putString(key, value)
        }
        // commit() writes at once, so the values are in place before the run reads isFirst.
        editor.commit()
    }

    private fun savePrefs() {
        val saved = Properties()
        // Only Boolean and String values are kept; values of other types are not written to the
        // file.
        for ((key, value) in prefs().all) {
            when (value) {
                is Boolean -> saved.setProperty(key, "b:$value")
                is String -> saved.setProperty(key, "s:$value")
            }
        }
        prefsFile.writer(Charsets.UTF_8).use { saved.store(it, "the app's stored prefs, kept by StartRun") }
    }
}
