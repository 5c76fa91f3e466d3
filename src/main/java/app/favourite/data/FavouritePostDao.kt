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

    @Query("SELECT * FROM favourite WHERE id = :id")
    suspend fun getById(id: String): FavouritePost?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(post: FavouritePost)

    @Delete
    suspend fun delete(post: FavouritePost)
}
