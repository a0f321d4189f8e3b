/*
 * Builds the SQLite layer behind MusicDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates the music table, records the opened database and starts invalidation tracking,
 * then passes the configuration to the configured open-helper factory. The tracker watches only
 * music, clearAllTables empties it, and soundEffectDao lazily creates the one MusicDao_Impl that
 * every caller shares.
 */
package com.oxgrass.arch.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.oxgrass.arch.model.dao.MusicDao;
import com.oxgrass.arch.model.dao.MusicDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of MusicDatabase (found by name by Room.databaseBuilder). */
public final class MusicDatabase_Impl extends MusicDatabase {

    /**
     * Passed as both the current and the legacy hash. RoomOpenHelper compares it with the hash
     * recorded in an existing database file, so it has to change whenever the schema does.
     */
    private static final String IDENTITY_HASH = "music-1";

    /**
     * volatile, so the unlocked read in soundEffectDao sees a fully built DAO that another thread
     * published.
     */
    private volatile MusicDao musicDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version, and it matches version = 1 on MusicDatabase.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Mirrors SoundBean's ten stored columns. Every column is NOT NULL and (id, uId)
                // is the primary key, so a user holds at most one row per sound.
                db.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, "
                        + "`duration` INTEGER NOT NULL, `mp3` TEXT NOT NULL, `mp4` TEXT NOT NULL, `size` INTEGER NOT NULL, "
                        + "`downloadDate` INTEGER NOT NULL, `uId` INTEGER NOT NULL, `select` INTEGER NOT NULL, "
                        + "`check` INTEGER NOT NULL, PRIMARY KEY(`id`, `uId`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `music`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the opened handle and starts change tracking on it each time the file is
                // opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; music is the only table observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "music");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `music`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the delete has committed or rolled back. A full WAL checkpoint comes
            // first. VACUUM cannot run inside a transaction, so it is skipped when this call sits
            // within an outer one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
        return result;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public MusicDao soundEffectDao() {
        // The fast path skips the lock once the DAO exists, and the second check inside the lock
        // keeps two threads from each building one.
        if (musicDao != null) {
            return musicDao;
        }
        synchronized (this) {
            if (musicDao == null) {
                musicDao = new MusicDao_Impl(this);
            }
            return musicDao;
        }
    }
}
