/*
 * Stores four download records through the DAO, two of them with id 1 for users 5 and 6. It then
 * checks the order, the title search and deletion for one user.
 */
package com.oxgrass.arch.model.db

import com.oxgrass.arch.model.bean.SoundBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseTest {

    private fun sound(id: Int, title: String, userId: Int, time: Long) = SoundBean(
        id = id, title = title, duration = 3, mp3 = "a.mp3", mp4 = "a.mp4", size = 10,
        time = time, userId = userId, download = false, play = false, select = false
    )

    @Test
    fun downloadRecordsAreStoredFoundAndDeletedPerUser() {
        val dao = MusicDatabase.getDatabase(RuntimeEnvironment.getApplication()).soundEffectDao()
        dao.addDownloadRecord(sound(1, "rain", 5, 100))
        dao.addDownloadRecord(sound(2, "thunder rain", 5, 200))
        dao.addDownloadRecord(sound(1, "rain", 6, 300))
        dao.addDownloadRecord(sound(3, "wind", 5, 400))

        // Results come newest first: user 5's times 400, 200 and 100 give ids 3, 2 and 1, and user
        // 6's record is left out.
        assertEquals(listOf(3, 2, 1), dao.getDownloadMusicList(5).map { it.id })
        // The pattern carries its own % wildcards, so it matches both titles that contain rain.
        val found = dao.getDownloadMusicList(5, "%rain%")
        assertEquals(listOf(2, 1), found.map { it.id })
        assertEquals("thunder rain", found[0].title)
        assertEquals(200L, found[0].downloadDate)

        // Deleting id 1 for user 5 leaves user 6's record with the same id in place.
        dao.deleteSingleMusic(5, 1)
        assertEquals(listOf(3, 2), dao.getDownloadMusicList(5).map { it.id })
        assertEquals(listOf(1), dao.getDownloadMusicList(6).map { it.id })
    }
}
