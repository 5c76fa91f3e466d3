/*
 * Declares the suspending reads and writes of favourite posts that FavouritePostDaoImpl carries
 * out. The extensions below forward to them unchanged. Lookups go by the id column.
 */
package app.favourite.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raltarex.buzz.data.post.FavouritePost

/**
 * Room DAO of the `favourite` table. FavouritePostDaoImpl is its hand-written Room implementation.
 */
@Dao
interface FavouritePostDao {

    @Query("SELECT * FROM favourite")
    suspend fun getAllPosts(): List<FavouritePost>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM favourite WHERE id = :id")
    suspend fun getById(id: String): FavouritePost?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(post: FavouritePost)

    /**
     * Rows are matched on id alone, so the other fields of the passed post need not match the
     * stored row.
     */
    @Delete
    suspend fun delete(post: FavouritePost)
}

/** getById under the name ProfileFragment uses. */
suspend fun FavouritePostDao.getFavouriteById(id: String) = getById(id)

/** insert under the name ProfileFragment uses. */
suspend fun FavouritePostDao.insertFavourite(post: FavouritePost) = insert(post)

/** getAllPosts under the name ShowEmptyStateContinuation uses. */
suspend fun FavouritePostDao.loadAll() = getAllPosts()
