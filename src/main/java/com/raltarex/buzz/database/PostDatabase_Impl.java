/*
 * Room database implementation for the single favourite table at schema version 1.
 * createOpenHelper wires a delegate that creates, drops, validates and opens the schema, and
 * passes it to the configured SQLite open helper factory; the DAO is created lazily and shared;
 * clearAllTables empties the table and compacts the file. The identity hash written into
 * room_master_table is the same first hash handed to RoomOpenHelper, so the two must change
 * together.
 */
package com.raltarex.buzz.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.favourite.data.FavouritePostDao;
import app.favourite.data.FavouritePostDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class PostDatabase_Impl extends PostDatabase {
    /**
     * volatile lets postDao read it without locking and still see a fully built DAO published by
     * another thread.
     */
    public volatile FavouritePostDao postDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version; the first string passed after the delegate must
        // equal the hash inserted by createAllTables.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Only checks that each registered callback is non-null, throwing
                // NullPointerException on a null entry; no callback method is invoked on create.
                if (PostDatabase_Impl.this.mCallbacks != null) {
                    int size = PostDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        if (PostDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `permalink` TEXT NOT NULL, `palette` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting any
                // earlier hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f37f4501738c72a86047561ae65606a2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only favourite is dropped; room_master_table remains.
                db.execSQL("DROP TABLE IF EXISTS `favourite`");
                if (PostDatabase_Impl.this.mCallbacks != null) {
                    int size = PostDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        if (PostDatabase_Impl.this.mCallbacks.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the callbacks' onOpen, so
                // callbacks see an initialized database.
                PostDatabase_Impl.this.mDatabase = db;
                PostDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PostDatabase_Impl.this.mCallbacks != null) {
                    int size = PostDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PostDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Rebuilds the expected shape: ten NOT NULL columns, id alone at primary-key
                // position 1, and no foreign keys or indices; any difference from the table read
                // from disk fails validation with both descriptions in the message.
                HashMap hashMap = new HashMap(10);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
                hashMap.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, (String) null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String) null, 1));
                hashMap.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("permalink", new TableInfo.Column("permalink", "TEXT", true, 0, (String) null, 1));
                hashMap.put("palette", new TableInfo.Column("palette", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, (String) null, 1));
                hashMap.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, (String) null, 1));
                TableInfo expected = new TableInfo("favourite", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "favourite");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourite(com.raltarex.buzz.data.post.FavouritePost).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "f37f4501738c72a86047561ae65606a2", "2937f9e1d4a1fb2cd04a0ac4773d5dbf");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected here, before the SQLite configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only the favourite table is tracked, with no shadow tables or view mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "favourite");
    }

    @Override
    public FavouritePostDao postDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // under the lock ensures concurrent first calls still create just one
        // FavouritePostDaoImpl.
        if (postDao != null) {
            return postDao;
        }
        synchronized (this) {
            if (postDao == null) {
                postDao = new FavouritePostDaoImpl(this);
            }
            return postDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was configured to allow it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favourite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs and its cursor is closed;
            // VACUUM runs only if _db is no longer inside a transaction, because SQLite rejects
            // VACUUM within one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
