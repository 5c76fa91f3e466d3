/*
 * Maps the names that ProfileFragment and GetUserInfoCoroutine use onto this package's types and
 * members, so both sides compile unchanged. The ToolbarOffsetListener function wraps the starting
 * scroll range and shown flag in Ref.IntRef and Ref.BooleanRef. These are the mutable boxes Kotlin
 * uses for captured vars, so the listener can update them between offset changes.
 */
package app.profile.ui

import android.view.View
import app.category.ui.PostFeedAdapter
import kotlin.jvm.internal.Ref

/** The names ProfileFragment uses for the observers and ad callbacks of this package. */
typealias UserObserver = ProfileUserObserver<Any>
typealias NativeAdLoadedListener = NativeAdCollector
typealias NativeAdListener = BannerAdListener
typealias BannerAdLoadAction = BannerAdLoader

/** ToolbarOffsetListener as ProfileFragment creates it: starting scroll range and shown state. */
fun ToolbarOffsetListener(fragment: ProfileFragment, scrollRange: Int, isShow: Boolean) =
    ToolbarOffsetListener(fragment, Ref.IntRef().apply { element = scrollRange }, Ref.BooleanRef().apply { element = isShow })

/** PostFeedAdapter.setFavouriteIcon under the name ProfileFragment uses. */
fun PostFeedAdapter.setFavouriteState(view: View, isFavourite: Boolean) = setFavouriteIcon(view, isFavourite)

/** The name GetUserInfoCoroutine uses for the user about response. */
typealias UserInfoModel = com.raltarex.buzz.data.post.UserInfo
