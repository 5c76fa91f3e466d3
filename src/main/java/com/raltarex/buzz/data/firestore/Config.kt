/*
 * Wraps the ad flags under the Firestore field ads_control; if that field is missing, an all-false
 * Ads default remains.
 */
package com.raltarex.buzz.data.firestore

import android.os.Parcelable

import com.google.firebase.firestore.PropertyName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Config(
    @get:PropertyName("ads_control")
    @set:PropertyName("ads_control")
    var adsControl: Ads = Ads(),
) : Parcelable
