/*
 * Gson fills the single field from JSON, and the Parcelable code carries it between components as
 * one string.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The secure media (embed) part of a post; only the media domain URL is kept.
 */
data class PostSecureMedia(
    @SerializedName("media_domain_url")
    val mediaDomainUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaDomainUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostSecureMedia> {
        /**
         * readString may return null, which the nullable field takes as is; write and read each
         * handle exactly one string, so their order cannot drift.
         */
        override fun createFromParcel(parcel: Parcel): PostSecureMedia = PostSecureMedia(parcel.readString())

        override fun newArray(size: Int): Array<PostSecureMedia?> = arrayOfNulls(size)
    }
}
