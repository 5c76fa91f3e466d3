/*
 * Holds one post's fields, which Gson fills from JSON keys (some renamed with @SerializedName),
 * and turns the post into an Android Parcel and back. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. Strings and numbers are written directly and booleans
 * as 1 or 0 ints. Each nullable nested object is written as a presence flag followed by that
 * object's own parcel data. The companion CREATOR is what Android uses to rebuild instances
 * through the Parcel constructor.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and the var
 * fields can be changed after parsing.
 */
data class PostData(
    val id: String? = "",
    val title: String = "",
    val thumbnail: String = "",
    val author: String ="",
    val name:String ="",
    val subreddit: String="",
    val domain: String ="",
    val url: String ="",
    val permalink: String ="",
    val score: Int =0,
    @SerializedName("created_utc")
    val createdUtc: Long =0,
    val preview: PostImagePreview?=null,
    @SerializedName("secure_media")
    val secureMedia: PostSecureMedia?=null,
    val media: PostMedia?=null,
    @SerializedName("secure_media_embed")
    val secureMediaEmbed: PostSecureMedia?=null,
    var isGif: Boolean =false,
    var palette: Int=1,
    var customThumbnailUrl: String?="",
    @SerializedName("over_18")
    var over18:Boolean=false,
    var previewUrl:String="",
    var videoUrl:String="",
    var isFavourite :Boolean=false,
    var downloadUrl:String="",
    var imageResolution: ImageResolution?=null,
    var user: User?=null
) :Parcelable{
    /**
     * Reads the values in exactly the order writeToParcel wrote them, since a mismatch would shift
     * every later read; id and customThumbnailUrl are the only strings read without !! because
     * they are the only nullable ones.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt().let{
            // A nonzero flag means the nested preview was written right after it; zero means
            // nothing follows and the field stays null.
            if(it!=0){
                PostImagePreview.CREATOR.createFromParcel(parcel)
            }else{
                null
            }
        },
        parcel.readInt().let{
            if(it!=0){
                PostSecureMedia.CREATOR.createFromParcel(parcel)
            }else{
                null
            }
        },
        parcel.readInt().let{
            if(it!=0){
                PostMedia.CREATOR.createFromParcel(parcel)
            }else{
                null
            }
        },
         parcel.readInt().let{
             if(it!=0){
                 // return@let yields the same value as the plain if-expression used for the other
                 // nested objects.
                 return@let PostSecureMedia.CREATOR.createFromParcel(parcel)
             }else{
                 return@let null
             }
         },
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readInt().let{
            if(it!=0){
                ImageResolution.CREATOR.createFromParcel(parcel)
            }else{
                null
            }
        },
        parcel.readInt().let{
            if(it!=0){
                User.CREATOR.createFromParcel(parcel)
            }else{
                null
            }
        }
    ) {
    }

    /**
     * Android calls this creator to rebuild a PostData from a parcel or to allocate arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<PostData> {
        override fun createFromParcel(parcel: Parcel): PostData {
            return PostData(parcel)
        }

        override fun newArray(size: Int): Array<PostData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the format that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeString(author)
        parcel.writeString(name)
        parcel.writeString(subreddit)
        parcel.writeString(domain)
        parcel.writeString(url)
        parcel.writeString(permalink)
        parcel.writeInt(score)
        parcel.writeLong(createdUtc)
        // let returns the Unit from writeToParcel, which is non-null, so the elvis writes the 0
        // flag only when preview itself is null.
        preview?.let {
            parcel.writeInt(1)
            preview.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        secureMedia?.let {
            parcel.writeInt(1)
            secureMedia.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        media?.let {
            parcel.writeInt(1)
            media.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        secureMediaEmbed?.let {
            parcel.writeInt(1)
            secureMediaEmbed.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)

        // Booleans are written as 1 or 0 ints.
        parcel.writeInt(if (isGif) 1 else 0)
        parcel.writeInt(palette)
        parcel.writeString(customThumbnailUrl)
        parcel.writeInt(if (over18) 1 else 0)
        parcel.writeString(previewUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(downloadUrl)
        // The same flag-then-object pattern is used for the resolution and user objects.
        imageResolution?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        user?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
    }


}
