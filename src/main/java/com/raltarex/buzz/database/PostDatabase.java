package com.raltarex.buzz.database;

import androidx.room.RoomDatabase;

/**
 * Local database holding the user's favourite posts.
 */
public abstract class PostDatabase extends RoomDatabase {


}
