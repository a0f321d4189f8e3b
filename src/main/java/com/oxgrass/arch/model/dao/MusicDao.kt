/*
 * MusicDao_Impl implements these queries. Every read and the single delete take a uId, while
 * deleteAllMusic clears the rows of every user.
 */
package com.oxgrass.arch.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oxgrass.arch.model.bean.SoundBean

/** The user's downloaded sounds (table music). */
@Dao
interface MusicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDownloadRecord(soundBean: SoundBean)

    @Query("DELETE FROM music")
    fun deleteAllMusic()

    @Query("DELETE FROM music where id= :musicId AND uId = :userId")
    fun deleteSingleMusic(userId: Int, musicId: Int)

    /**
     * Both reads sort newest first, so a replaced row with a newer downloadDate moves to the head
     * of the list.
     */
    @Query("SELECT * FROM music WHERE uId = :userId order by downloadDate desc ")
    fun getDownloadMusicList(userId: Int): List<SoundBean>

    @Query("SELECT * FROM music WHERE uId = :userId AND title LIKE :keyword order by downloadDate desc ")
    fun getDownloadMusicList(userId: Int, keyword: String): List<SoundBean>
}
