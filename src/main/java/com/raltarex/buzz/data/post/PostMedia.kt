/*
 * Holds the optional media parts of a post: an embed thumbnail URL, and a video's fallback and
 * DASH URLs. Gson fills the fields from JSON by their serialized names, and the object moves
 * between Android components as a Parcelable. Each nested type writes its strings in a fixed
 * order, and its CREATOR reads them back in that same order. The outer type puts a presence int
 * before each nested part, so a null part comes back as null. Write order and read order must stay
 * matched.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostMedia(val oembed: MediaOembed?, @SerializedName("reddit_video") val redditVideo: MediaRedditVideo?) : Parcelable {

    data class MediaOembed(@SerializedName("thumbnail_url") val thumbnailUrl: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The only value written; a null thumbnail is read back as null by readString.
            parcel.writeString(thumbnailUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MediaOembed> {
            override fun createFromParcel(parcel: Parcel): MediaOembed {
                return MediaOembed(parcel.readString())
            }

            override fun newArray(size: Int): Array<MediaOembed?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class MediaRedditVideo(@SerializedName("fallback_url") val fallbackUrl: String?, @SerializedName("dash_url") val dashUrl: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Order matters: createFromParcel reads fallbackUrl first, then dashUrl.
            parcel.writeString(fallbackUrl)
            parcel.writeString(dashUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MediaRedditVideo> {
            override fun createFromParcel(parcel: Parcel): MediaRedditVideo {
                // The first string read becomes fallbackUrl and the second dashUrl, matching the
                // write order.
                return MediaRedditVideo(
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<MediaRedditVideo?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag marks whether each nullable part is present
        if (oembed != null) {
            parcel.writeInt(1)
            // The nested writer ignores flags, so passing 0 has no effect.
            oembed.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (redditVideo != null) {
            parcel.writeInt(1)
            redditVideo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostMedia> {
        override fun createFromParcel(parcel: Parcel): PostMedia {
            // Reads the flag and body for oembed before redditVideo, as writeToParcel wrote them;
            // for example, ints 0 then 1 give a null oembed and a video built from the next two
            // strings.
            return PostMedia(if (parcel.readInt() != 0) MediaOembed.CREATOR.createFromParcel(parcel) else null, if (parcel.readInt() != 0) MediaRedditVideo.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<PostMedia?> {
            return arrayOfNulls(size)
        }
    }

}
