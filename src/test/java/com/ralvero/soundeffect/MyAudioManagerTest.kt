/*
 * Plays through MyAudioManager's single MediaPlayer using Robolectric's media shadow. A registered
 * URL plays, pauseAudio(false) pauses it, and pauseAudio(true) resumes the same instance. A URL
 * registered to throw an IOException makes both the async start and the direct start show the same
 * toast.
 */
package com.ralvero.soundeffect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class MyAudioManagerTest {

    @Test
    fun pauseAndResumeActOnTheOneSharedPlayer() {
        val url = "https://sound.test/bell.mp3"
        // MediaInfo(5000, 0) gives 5 s of audio with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))
        MyAudioManager.startAudio(url)
        val player = MyAudioManager.getInstance()!!
        assertTrue(player.isPlaying)

        MyAudioManager.pauseAudio(false)
        assertFalse(player.isPlaying)

        MyAudioManager.pauseAudio(true)
        assertTrue(player.isPlaying)
        assertSame(player, MyAudioManager.getInstance())
    }

    @Test
    fun aSourceThatFailsToLoadIsToldToTheUser() {
        val url = "https://sound.test/gone.mp3"
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), IOException("unreachable"))
        MyAudioManager.startAsyncAudio(url)
        assertEquals("暂无音频", ShadowToast.getTextOfLatestToast())
        // Clearing the toasts means the second check sees only the toast from startAudio.
        ShadowToast.reset()
        MyAudioManager.startAudio(url)
        assertEquals("暂无音频", ShadowToast.getTextOfLatestToast())
    }
}
