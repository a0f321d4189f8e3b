/*
 * start() runs a single-file Java server with this JVM's own java binary, writes its output to a
 * log file and polls that log for the URL the server reports, then sets the base-URL property.
 * smsCode later reads the same log. await turns the callback-style request into an Outcome by
 * idling the main looper until one of the callbacks has run.
 */
package com.oxgrass.arch.http

import android.os.Looper
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the backend stand-in once per test JVM, with the README's command on a free port, and
 * points the app's base-URL setting at it.
 */
object StubBackend {
    private val log = File("target/stub-server.log")
    private const val STARTED = "soundeffect.stub.started"

    fun start() {
        // The flag is a system property, which the whole JVM shares, so every later call from any
        // test class returns at once.
        if (System.getProperty(STARTED) != null) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Port 0 leaves the choice of port to the server, and the actual URL is read back from its
        // log.
        val process = ProcessBuilder(java, "stubs/server/StubServer.java", "--port", "0")
            .redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            val url = Regex("listening on (http://\\S+)").find(log.readText())?.groupValues?.get(1)
            if (url != null) {
                System.setProperty(ApiClient.BASE_URL_PROPERTY, url)
                System.setProperty(STARTED, url)
                return
            }
            // A server that exits before printing its URL ends the wait at once and reports its
            // log.
            check(process.isAlive) { "stub server stopped: " + log.readText() }
            Thread.sleep(100)
        }
        error("stub server did not start: " + log.readText())
    }

    /** The last SMS code the server logged for the phone. */
    fun smsCode(phone: String): String =
        Regex("\\[sms] phone $phone code (\\d+)").findAll(log.readText()).last().groupValues[1]
}

/** The outcome of one request(...): the data, or the AppException it ended with. */
class Outcome<T>(val data: T?, val error: AppException?) {
    fun get(): T = data ?: throw AssertionError("request failed: " + error?.errorMsg)
}

/** Runs request(block, ...) and idles the main looper (where its callbacks must run) until it ends. */
fun <T> BaseViewModel.await(block: suspend () -> BaseResponse<T>): Outcome<T> {
    var outcome: Outcome<T>? = null
    var offMain = false
    request(block, {
        // Each callback records whether it ran off the main thread, and that is checked only after
        // the loop.
        offMain = Looper.myLooper() != Looper.getMainLooper()
        outcome = Outcome(it, null)
    }, {
        offMain = Looper.myLooper() != Looper.getMainLooper()
        outcome = Outcome(null, it)
    })
    val deadline = System.currentTimeMillis() + 20_000
    while (outcome == null && System.currentTimeMillis() < deadline) {
        // Callbacks posted to the paused main looper run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    if (offMain) throw AssertionError("request called back off the main thread")
    return outcome ?: throw AssertionError("request did not end")
}
