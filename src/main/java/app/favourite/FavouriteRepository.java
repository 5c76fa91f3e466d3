/*
 * Wraps a FavouritePostDao for adding, looking up and removing favourite posts, passing each
 * call's Continuation straight to the DAO. Each method returns either the coroutine suspension
 * marker or its result, so callers use it as a Kotlin suspend function. deleteFavourite and
 * deletePost both route to removeFavourite, and getDao exposes the same DAO.
 */
package app.favourite;

import com.raltarex.buzz.data.post.FavouritePost;

import app.favourite.data.FavouritePostDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class FavouriteRepository {
    public final FavouritePostDao favouriteDao;

    public Object addFavourite(FavouritePost post, Continuation<? super Unit> continuation) {
        // When insert suspends, the marker is passed up so the caller suspends too; otherwise the
        // DAO's value is dropped and Unit is returned.
        Object result = favouriteDao.insert(post, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public FavouriteRepository(FavouritePostDao favouriteDao) {
        Intrinsics.checkParameterIsNotNull(favouriteDao, "favouriteDao");
        this.favouriteDao = favouriteDao;
    }

    public Object getFavourite(String name, Continuation<? super FavouritePost> continuation) {
        return favouriteDao.getById(name, continuation);
    }

    public Object removeFavourite(FavouritePost post, Continuation<? super Unit> continuation) {
        return favouriteDao.delete(post, continuation);
    }

    /** The name ProfileFragment uses for removeFavourite. */
    public Object deleteFavourite(FavouritePost post, Continuation<? super Unit> continuation) {
        return removeFavourite(post, continuation);
    }

    /** The name FavouriteFragment uses for removeFavourite. */
    public Object deletePost(FavouritePost post, Continuation<? super Unit> continuation) {
        return removeFavourite(post, continuation);
    }

    /** The name the fragments use for favouriteDao (Kotlin reads it as `dao`). */
    public FavouritePostDao getDao() {
        return favouriteDao;
    }
}
