/*
 * Holds a post's image and video preview data, read from JSON by Gson using the SerializedName
 * keys, and passes it between Android components as a Parcel. Each nested type writes its fields
 * in a fixed order, and its CREATOR reads them back in that same order. A parent's writeToParcel
 * and createFromParcel therefore call straight into the child's, so the whole tree goes into one
 * flat stream. Lists are written as a count followed by each element. A nullable object is written
 * as a 1 or 0 flag, followed by the object only when the flag is 1. Any change to a write order
 * must be mirrored in the matching read, or every field after it is misread.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostImagePreview(
    val images: List<LImages> = mutableListOf(),
    @SerializedName("reddit_video_preview")
    val redditVideoPreview: LVideoPreview?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write list size and the list itself
        dest.writeInt(images.size)
        // Elements are written back to back with no separators, so the reader depends on the count
        // written just above to know how many LImages to consume.
        images.forEach { it.writeToParcel(dest, 0) }

        // Write the custom object with null check
        if (redditVideoPreview != null) {
            // This presence flag tells the reader whether a video preview follows. For example,
            // two images and no video write 2, then the two images, then 0.
            dest.writeInt(1)
            redditVideoPreview.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostImagePreview> {
            override fun createFromParcel(source: Parcel): PostImagePreview {
                val imageSize = source.readInt()
                val images = mutableListOf<LImages>()
                // A count of 0 reads no elements and yields an empty list, not null.
                repeat(imageSize) {
                    images.add(LImages.CREATOR.createFromParcel(source))
                }
                // Any non-zero flag counts as present, which matches the 1 written by
                // writeToParcel.
                val preview = if (source.readInt() != 0) {
                    LVideoPreview.CREATOR.createFromParcel(source)
                } else null
                return PostImagePreview(images, preview)
            }

            override fun newArray(size: Int): Array<PostImagePreview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One image entry holds a full-size source, any number of scaled resolutions and optional
     * variants. It is flattened as the source, the resolution count, each resolution, then a
     * variants flag.
     */
    data class LImages(
        val source: LSource,
        val resolutions: List<LResolutions> = mutableListOf(),
        val variants: LVariant?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            source.writeToParcel(parcel, 0)
            parcel.writeInt(resolutions.size)
            resolutions.forEach { it.writeToParcel(parcel, 0) }
            if (variants != null) {
                parcel.writeInt(1)
                variants.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * The companion object is named CREATOR, so Kotlin stores it in a static field of that
         * name on LImages. That lets the parent call LImages.CREATOR, and lets Android find it.
         */
        companion object CREATOR : Parcelable.Creator<LImages> {
            override fun createFromParcel(parcel: Parcel): LImages {
                val source = LSource.CREATOR.createFromParcel(parcel)
                val resolutionsSize = parcel.readInt()
                val resolutions = mutableListOf<LResolutions>()
                repeat(resolutionsSize) {
                    resolutions.add(LResolutions.CREATOR.createFromParcel(parcel))
                }
                // The variants object is only read when the flag is non-zero, keeping the stream
                // aligned with the 0 written for null variants.
                val variants = if (parcel.readInt() != 0) {
                    LVariant.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return LImages(source, resolutions, variants)
            }

            override fun newArray(size: Int): Array<LImages?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps an optional VariantMp4 behind a single presence flag.
     */
    data class LVariant(
        val mp4: VariantMp4?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (mp4 != null) {
                dest.writeInt(1)
                mp4.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<LVariant> {
            override fun createFromParcel(parcel: Parcel): LVariant {
                // When the flag is 0, nothing more is read for this variant.
                val mp4 = if (parcel.readInt() != 0) {
                    VariantMp4.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return LVariant(mp4)
            }

            override fun newArray(size: Int): Array<LVariant?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps an optional SourceMp4 behind the same flag-then-object layout.
     */
    data class VariantMp4(
        val source: SourceMp4?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (source != null) {
                dest.writeInt(1)
                source.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<VariantMp4> {
            override fun createFromParcel(parcel: Parcel): VariantMp4 {
                val source = if (parcel.readInt() != 0) {
                    SourceMp4.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return VariantMp4(source)
            }

            override fun newArray(size: Int): Array<VariantMp4?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SourceMp4(
        val url: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null and readString returns it as null, so a missing url
            // survives the round trip without a separate flag.
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<SourceMp4> {
            override fun createFromParcel(parcel: Parcel): SourceMp4 {
                return SourceMp4(parcel.readString())
            }

            override fun newArray(size: Int): Array<SourceMp4?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Unlike LSource, this url may be null. The width and height default to 0 when missing from
     * the JSON.
     */
    data class LResolutions(
        val url: String?,
        val width: Int = 0,
        val height: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        companion object CREATOR : Parcelable.Creator<LResolutions> {
            override fun createFromParcel(parcel: Parcel): LResolutions {
                // The arguments are read in the order they were written: url, width, height.
                return LResolutions(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LResolutions?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LSource(
        val url: String,
        val width: Int = 0,
        val height: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        companion object CREATOR : Parcelable.Creator<LSource> {
            override fun createFromParcel(parcel: Parcel): LSource {
                // The !! throws NullPointerException if a null string was written. With url typed
                // as non-null, writeToParcel normally writes a real string.
                return LSource(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes a post's video preview. The nullable Boolean needs custom encoding, because Parcel
     * has no direct nullable-Boolean form here.
     */
    data class LVideoPreview(
        @SerializedName("fallback_url")
        val fallbackUrl: String?,
        @SerializedName("is_gif")
        val isGif: Boolean?,
        val duration: Int = 0,
        @SerializedName("dash_url")
        val dashUrl: String?,
        @SerializedName("hls_url")
        val hlsUrl: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fallbackUrl)

            // Handle nullable Boolean
            dest.writeInt(if (isGif != null) 1 else 0)
            // The Boolean is stored as a presence int, then a value int only when present. So true
            // writes 1,1, false writes 1,0, and null writes only 0.
            if (isGif != null) dest.writeInt(if (isGif) 1 else 0)

            // duration comes after one or two Boolean ints, so the reader must handle the flag
            // before reading it.
            dest.writeInt(duration)
            dest.writeString(dashUrl)
            dest.writeString(hlsUrl)
        }

        companion object CREATOR : Parcelable.Creator<LVideoPreview> {
            override fun createFromParcel(source: Parcel): LVideoPreview {
                val fallbackUrl = source.readString()

                // Handle nullable Boolean
                val isGif = if (source.readInt() != 0) {
                    // The value int is read only after a non-zero presence flag, mirroring
                    // writeToParcel. Otherwise duration would be read from the wrong position.
                    source.readInt() != 0
                } else null

                // The remaining fields follow in write order: duration, dashUrl, then hlsUrl.
                val duration = source.readInt()
                val dashUrl = source.readString()
                val hlsUrl = source.readString()

                return LVideoPreview(
                    fallbackUrl = fallbackUrl,
                    isGif = isGif,
                    duration = duration,
                    dashUrl = dashUrl,
                    hlsUrl = hlsUrl
                )
            }

            override fun newArray(size: Int): Array<LVideoPreview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
