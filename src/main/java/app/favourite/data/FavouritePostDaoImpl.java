/*
 * Implements the favourite DAO with Room's runtime classes. Each suspend method appears in Java
 * with an extra Continuation, returns Object, and hands a Callable to CoroutinesRoom.execute to
 * run on Room's dispatcher. Writes go through two entity adapters, built once in the constructor,
 * and run inside a transaction. Reads build a RoomSQLiteQuery, walk the cursor and convert rows
 * with readPost. All of them share the one RoomDatabase given at construction.
 */
package app.favourite.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltarex.buzz.data.post.FavouritePost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FavouritePostDao over the `favourite` table, written the way Room
 * generates it (no annotation processing in this build).
 */
public final class FavouritePostDaoImpl implements FavouritePostDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FavouritePost> __insertionAdapterOfFavouritePost;

    private final EntityDeletionOrUpdateAdapter<FavouritePost> __deletionAdapterOfFavouritePost;

    public FavouritePostDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouritePost = new EntityInsertionAdapter<FavouritePost>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a post that conflicts with an existing row overwrites
                // that row rather than failing. This matches the REPLACE strategy declared on
                // insert.
                return "INSERT OR REPLACE INTO `favourite` (`id`,`name`,`title`,`thumbnailUrl`,`url`,`isVideo`,`permalink`,`palette`,`videoUrl`,`domain`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouritePost value) {
                // Indices are 1-based and follow the column list: id is 1, domain is 10.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getTitle());
                stmt.bindString(4, value.getThumbnailUrl());
                stmt.bindString(5, value.getUrl());
                // Booleans are stored as integers: true becomes 1 and false 0, and readPost turns
                // any nonzero value back into true.
                stmt.bindLong(6, value.isVideo() ? 1 : 0);
                stmt.bindString(7, value.getPermalink());
                // palette is bound as a long and read back with getInt, so it round-trips only
                // within int range.
                stmt.bindLong(8, value.getPalette());
                stmt.bindString(9, value.getVideoUrl());
                stmt.bindString(10, value.getDomain());
            }
        };
        this.__deletionAdapterOfFavouritePost = new EntityDeletionOrUpdateAdapter<FavouritePost>(__db) {
            @Override
            public String createQuery() {
                // Only the id is used, so a post with no matching row deletes nothing.
                return "DELETE FROM `favourite` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouritePost value) {
                stmt.bindString(1, value.getId());
            }
        };
    }

    @Override
    public Object insert(final FavouritePost post, final Continuation<? super Unit> continuation) {
        // true asks Room to run the callable in its transaction context. The explicit begin and
        // end below wrap the single insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFavouritePost.insert(post);
                    // Must be reached before endTransaction. If insert throws, this line is
                    // skipped and endTransaction rolls the insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final FavouritePost post, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // handle runs the DELETE for this post; the row count it returns is not used.
                    __deletionAdapterOfFavouritePost.handle(post);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllPosts(final Continuation<? super List<FavouritePost>> continuation) {
        // The statement comes from Room's shared pool and must be released exactly once, which the
        // finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favourite", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavouritePost>>() {
            @Override
            public List<FavouritePost> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from the row count so the list does not regrow. An empty table yields
                    // an empty list, never null.
                    final List<FavouritePost> _result = new ArrayList<FavouritePost>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readPost(_cursor));
                    }
                    return _result;
                } finally {
                    // Closing the cursor and then releasing the statement frees both, even when
                    // readPost throws on a missing column.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final String id, final Continuation<? super FavouritePost> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favourite WHERE id = ?", 1);
        // The id is bound as a parameter and is never spliced into the SQL.
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavouritePost>() {
            @Override
            public FavouritePost call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // moveToFirst is false on an empty result, which gives null. If several rows
                    // match, only the first is read.
                    return _cursor.moveToFirst() ? readPost(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads the row under the cursor into a FavouritePost, by column name.
     */
    private static FavouritePost readPost(Cursor _cursor) {
        // Column indices are looked up by name for each row, so SELECT * works whatever the column
        // order. A missing column throws IllegalArgumentException.
        return new FavouritePost(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo")) != 0,
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "permalink")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "palette")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domain")));
    }
}
