/*
 * Makes a PostData Parcelable behind a wrapper. Writing hands the parcel straight to PostData, and
 * reading rebuilds it through PostData.CREATOR, so the container adds no bytes of its own.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable

/**
 * A wrapper container for posts
 */
data class PostContainer(val data: PostData) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostContainer> {
            // This only works while PostData.CREATOR reads exactly what PostData.writeToParcel
            // wrote.
            override fun createFromParcel(parcel: Parcel) = PostContainer(PostData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<PostContainer?> = arrayOfNulls(size)
        }
    }

}
