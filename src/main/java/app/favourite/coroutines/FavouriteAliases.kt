package app.favourite.coroutines

import app.favourite.FavouriteRepository
import com.raltarex.buzz.data.firestore.Ads
import com.raltarex.buzz.data.post.FavouritePost
import com.raltarex.buzz.data.post.PostData

/** The property reads FavouriteFragment writes as calls. */
fun Ads.isFavBannerAdEnable() = isFavBannerAdEnable
fun PostData.isGif() = isGif

/** FavouriteRepository.addFavourite with the parameter name RemovePostContinuation passes. */
suspend fun FavouriteRepository.addFavourite(favouritePost: FavouritePost) = addFavourite(favouritePost)
