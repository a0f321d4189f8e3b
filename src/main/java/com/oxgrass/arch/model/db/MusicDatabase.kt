/*
 * Declares the Room database that holds the single music table and hands out one instance for the
 * whole process. soundEffectDao is the only way to reach MusicDao. Schema version is 1, with no
 * exported schema.
 */
package com.oxgrass.arch.model.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.dao.MusicDao

/** The app's database: the user's downloads. The screens query it on the main thread. */
@Database(entities = [SoundBean::class], version = 1, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {

    abstract fun soundEffectDao(): MusicDao

    companion object {
        @Volatile
        private var INSTANCE: MusicDatabase? = null

        /**
         * Checks INSTANCE once without the lock and again inside it, so threads racing on first
         * use build only one database. The application context is used so that the singleton holds
         * no activity.
         */
        fun getDatabase(context: Context): MusicDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, MusicDatabase::class.java, "sound_effect.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
