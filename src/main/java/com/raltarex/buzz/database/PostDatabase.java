package com.raltarex.buzz.database;

import androidx.room.RoomDatabase;

import app.favourite.data.FavouritePostDao;

/**
 * Local database holding the user's favourite posts.
 */
public abstract class PostDatabase extends RoomDatabase {


    public abstract FavouritePostDao postDao();
}
