/*
 * Holds one on/off flag per ad slot, mapped to snake_case fields of a Firestore document and
 * parcelable so it can travel in Android bundles.
 */
package com.raltarex.buzz.data.firestore

import android.os.Parcelable

import com.google.firebase.firestore.PropertyName
import kotlinx.android.parcel.Parcelize

/**
 * PropertyName sits on both getter and setter so Firestore reads and writes the snake_case key;
 * since every parameter has a default, a no-argument constructor exists for mapping, and absent
 * fields stay false.
 */
@Parcelize
data class Ads(
    @get:PropertyName("favourite_banner_ad")
    @set:PropertyName("favourite_banner_ad")
    var isFavBannerAdEnable: Boolean = false,

    @get:PropertyName("home_banner_ad")
    @set:PropertyName("home_banner_ad")
    var isHomeBannerAdEnable: Boolean = false,

    @get:PropertyName("home_native_ad")
    @set:PropertyName("home_native_ad")
    var isHomeNativeAdEnable: Boolean = false,

    @get:PropertyName("photo_banner_ad")
    @set:PropertyName("photo_banner_ad")
    var isPhotoBannerAdEnable: Boolean = false,

    @get:PropertyName("video_banner_ad")
    @set:PropertyName("video_banner_ad")
    var isVideoBannerAdEnable: Boolean = false,

    @get:PropertyName("profile_banner_ad")
    @set:PropertyName("profile_banner_ad")
    var isProfileBannerAdEnable: Boolean = false,

    @get:PropertyName("profile_native_ad")
    @set:PropertyName("profile_native_ad")
    var isProfileNativeAdEnable: Boolean = false
) : Parcelable
