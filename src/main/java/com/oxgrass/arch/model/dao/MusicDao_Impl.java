/*
 * Implements MusicDao over one RoomDatabase. The insert goes through an insertion adapter that
 * binds a SoundBean's ten columns, the two deletes go through shared statements, and the two reads
 * map rows back to SoundBean by column name. The reads differ only in the extra LIKE parameter.
 * Every method works synchronously on the calling thread and first asserts that it is not inside a
 * suspending transaction.
 */
package com.oxgrass.arch.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oxgrass.arch.model.bean.SoundBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write runs in its own transaction. Each read binds a pooled query and releases it when
 * done.
 */
public final class MusicDao_Impl implements MusicDao {

    /**
     * The database that every statement and query runs against, and that owns the transactions
     * begun here.
     */
    public final RoomDatabase db;

    /**
     * Compiles the INSERT once and binds a SoundBean into it on each insert call; only
     * addDownloadRecord uses it.
     */
    public final EntityInsertionAdapter<SoundBean> insertionAdapter;

    /**
     * Shared statements are compiled once and reused, so every acquire must be paired with a
     * release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Backs deleteSingleMusic; its two parameters are bound again on every call.
     */
    public final SharedSQLiteStatement deleteSingleStatement;

    /**
     * Only builds the statement holders. Nothing is compiled or run against the database until a
     * method first uses them.
     */
    public MusicDao_Impl(RoomDatabase db) {

        this.db = db;

        this.insertionAdapter = new EntityInsertionAdapter<SoundBean>(db) {

            @Override
            public String createQuery() {

                // On a uniqueness conflict the existing row is replaced rather than an error being
                // raised. Column order here must match the bind indexes 1 to 10.
                return "INSERT OR REPLACE INTO `music` (`id`,`title`,`duration`,`mp3`,`mp4`,`size`,`downloadDate`,`uId`,`select`,`check`) VALUES (?,?,?,?,?,?,?,?,?,?)";

            }

            // The adapter calls this once per entity, after acquiring the compiled statement and
            // before executing it.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SoundBean soundBean) {

                // Bind indexes are 1-based and follow the column list in the INSERT.
                supportSQLiteStatement.bindLong(1, soundBean.getId());

                if (soundBean.getTitle() == null) {

                    supportSQLiteStatement.bindNull(2);

                } else {

                    supportSQLiteStatement.bindString(2, soundBean.getTitle());

                }

                // duration, size, downloadDate and uId are primitives, so they bind without null
                // checks; bindLong widens the int ones.
                supportSQLiteStatement.bindLong(3, soundBean.getDuration());

                if (soundBean.getMp3() == null) {

                    supportSQLiteStatement.bindNull(4);

                } else {

                    supportSQLiteStatement.bindString(4, soundBean.getMp3());

                }

                if (soundBean.getMp4() == null) {

                    supportSQLiteStatement.bindNull(5);

                } else {

                    supportSQLiteStatement.bindString(5, soundBean.getMp4());

                }

                supportSQLiteStatement.bindLong(6, soundBean.getSize());

                supportSQLiteStatement.bindLong(7, soundBean.getDownloadDate());

                supportSQLiteStatement.bindLong(8, soundBean.getUId());

                // Booleans are stored as 1 or 0. Reads treat any non-zero value as true.
                supportSQLiteStatement.bindLong(9, soundBean.getSelect() ? 1L : 0L);

                supportSQLiteStatement.bindLong(10, soundBean.getCheck() ? 1L : 0L);

            }

        };

        // Takes no parameters, so the acquired statement runs as it is.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {

            @Override
            public String createQuery() {

                return "DELETE FROM music";

            }

        };

        this.deleteSingleStatement = new SharedSQLiteStatement(db) {

            @Override
            public String createQuery() {

                // Parameter 1 is the music id and parameter 2 the user id.
                return "DELETE FROM music where id= ? AND uId = ?";

            }

        };

    }

    /**
     * All columns map to primitives or strings, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {

        return Collections.emptyList();

    }

    /**
     * Example: saving sound 42 for user 7 twice leaves a single (42, 7) row holding the second
     * call's values.
     */
    public void addDownloadRecord(SoundBean soundBean) {

        // Room rejects blocking DAO calls made inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();

        this.db.beginTransaction();

        try {

            // insert acquires, binds, executes and releases the adapter's statement itself.
            this.insertionAdapter.insert(soundBean);

            // Marks the work to be kept; if insert throws first, endTransaction rolls it back
            // instead.
            this.db.setTransactionSuccessful();

        } finally {

            this.db.endTransaction();

        }

    }

    /**
     * Removes the rows of every user, unlike the other methods, which are scoped by uId.
     */
    public void deleteAllMusic() {

        this.db.assertNotSuspendingTransaction();

        // Acquired before the transaction and released after it ends in finally, so the statement
        // returns to the pool even if the delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();

        this.db.beginTransaction();

        try {

            // The count of deleted rows is discarded, and an empty table is not an error.
            statement.executeUpdateDelete();

            this.db.setTransactionSuccessful();

        } finally {

            this.db.endTransaction();

            this.deleteAllStatement.release(statement);

        }

    }

    /**
     * Example: deleteSingleMusic(7, 42) removes only the row with id 42 and uId 7, and leaves
     * another user's copy of sound 42 in place.
     */
    public void deleteSingleMusic(int userId, int musicId) {

        this.db.assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = this.deleteSingleStatement.acquire();

        // Binding order is musicId then userId, the reverse of the method's parameter order.
        statement.bindLong(1, musicId);

        statement.bindLong(2, userId);

        this.db.beginTransaction();

        try {

            statement.executeUpdateDelete();

            this.db.setTransactionSuccessful();

        } finally {

            this.db.endTransaction();

            this.deleteSingleStatement.release(statement);

        }

    }

    /**
     * Reads outside any transaction. Because the third argument to DBUtil.query is false, the
     * cursor is not copied, and rows come from the live cursor as the loop advances.
     */
    public List<SoundBean> getDownloadMusicList(int userId) {

        // Newest downloads first.
        String sql = "SELECT * FROM music WHERE uId = ? order by downloadDate desc ";

        // The second argument is the number of placeholders in sql and must match the binds that
        // follow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);

        query.bindLong(1, userId);

        this.db.assertNotSuspendingTransaction();

        // The null cancellation signal means the query cannot be cancelled once it has started.
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        try {

            // Indexes are looked up by name once per query, so the column order of SELECT * does
            // not matter. A missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");

            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");

            int mp3Index = CursorUtil.getColumnIndexOrThrow(cursor, "mp3");

            int mp4Index = CursorUtil.getColumnIndexOrThrow(cursor, "mp4");

            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");

            int downloadDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");

            int uIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uId");

            int selectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "select");

            int checkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check");

            // Capacity is set from the row count, so the list never grows while filling.
            List<SoundBean> list = new ArrayList<>(cursor.getCount());

            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (cursor.moveToNext()) {

                int id = cursor.getInt(idIndex);

                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);

                int duration = cursor.getInt(durationIndex);

                String mp3 = cursor.isNull(mp3Index) ? null : cursor.getString(mp3Index);

                String mp4 = cursor.isNull(mp4Index) ? null : cursor.getString(mp4Index);

                int size = cursor.getInt(sizeIndex);

                // downloadDate is read as a long, to match how it was bound; the other numeric
                // columns come back as int.
                long downloadDate = cursor.getLong(downloadDateIndex);

                int uId = cursor.getInt(uIdIndex);

                // Same rule as select: only a stored 0 gives false.
                boolean check = true;

                boolean select = cursor.getInt(selectIndex) != 0;

                if (cursor.getInt(checkIndex) == 0) {

                    check = false;

                }

                // The primary constructor leaves play and download at false, so every loaded bean
                // starts with both flags off.
                list.add(new SoundBean(id, title, duration, mp3, mp4, size, downloadDate, uId, select, check));

            }

            return list;

        } finally {

            // Both run even when a column lookup throws, so neither the cursor nor the pooled
            // query leaks.
            cursor.close();

            query.release();

        }

    }

    /**
     * Uses the same mapping as the one-argument overload, with the title filter as a second
     * parameter.
     */
    public List<SoundBean> getDownloadMusicList(int userId, String keyword) {

        // The keyword is bound as-is, so callers must add wildcards themselves. For example,
        // "%rain%" matches titles containing "rain"; without wildcards only exact titles match.
        String sql = "SELECT * FROM music WHERE uId = ? AND title LIKE ? order by downloadDate desc ";

        // Two placeholders: uId first, then the LIKE pattern.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);

        query.bindLong(1, userId);

        if (keyword == null) {

            // LIKE against NULL is never true, so a null keyword returns an empty list.
            query.bindNull(2);

        } else {

            query.bindString(2, keyword);

        }

        this.db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(this.db, query, false, null);

        try {

            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");

            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");

            int mp3Index = CursorUtil.getColumnIndexOrThrow(cursor, "mp3");

            int mp4Index = CursorUtil.getColumnIndexOrThrow(cursor, "mp4");

            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");

            int downloadDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");

            int uIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uId");

            int selectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "select");

            int checkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check");

            List<SoundBean> list = new ArrayList<>(cursor.getCount());

            // Rows keep the newest-first order of the SQL and are filtered by both uId and title.
            while (cursor.moveToNext()) {

                int id = cursor.getInt(idIndex);

                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);

                int duration = cursor.getInt(durationIndex);

                String mp3 = cursor.isNull(mp3Index) ? null : cursor.getString(mp3Index);

                String mp4 = cursor.isNull(mp4Index) ? null : cursor.getString(mp4Index);

                int size = cursor.getInt(sizeIndex);

                long downloadDate = cursor.getLong(downloadDateIndex);

                int uId = cursor.getInt(uIdIndex);

                boolean check = true;

                boolean select = cursor.getInt(selectIndex) != 0;

                if (cursor.getInt(checkIndex) == 0) {

                    check = false;

                }

                list.add(new SoundBean(id, title, duration, mp3, mp4, size, downloadDate, uId, select, check));
            }

            return list;

        } finally {

            // Closed before the query is released, the same order as in the other read.
            cursor.close();

            query.release();

        }

    }

}
