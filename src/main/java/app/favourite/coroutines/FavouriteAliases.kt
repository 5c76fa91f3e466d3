/*
 * Each wrapper returns the property of the same name, with no other logic.
 */
package app.favourite.coroutines

import com.raltarex.buzz.data.firestore.Ads
import com.raltarex.buzz.data.post.PostData

/** The property reads FavouriteFragment writes as calls. */
fun Ads.isFavBannerAdEnable() = isFavBannerAdEnable
fun PostData.isGif() = isGif
