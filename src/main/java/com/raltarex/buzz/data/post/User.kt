/*
 * Gson maps the snake_case JSON keys onto these fields. The hand-written Parcelable code writes
 * and reads all six strings in declaration order, so a User can travel in a Bundle or Intent.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A Reddit user from user/{name}/about.json. The karma counts are kept as text.
 */
data class User(
    val id: String? = "",
    val name: String? = "",
    @SerializedName("icon_img")
    val profileImageUrl: String = "",
    @SerializedName("link_karma")
    val totalPost: String? = "",
    @SerializedName("awardee_karma")
    val totalAwards: String? = "",
    @SerializedName("comment_karma")
    val totalComments: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the readString calls in createFromParcel; swapping two lines here
        // would swap those fields on the reading side.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(profileImageUrl)
        parcel.writeString(totalPost)
        parcel.writeString(totalAwards)
        parcel.writeString(totalComments)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Only profileImageUrl is non-null, so a null read becomes an empty string, while the
            // other five fields keep null.
            return User(parcel.readString(), parcel.readString(), parcel.readString() ?: "",
                parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
