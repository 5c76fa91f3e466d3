/*
 * Holds an image URL with its pixel width and height, and makes it Parcelable so it can be passed
 * between Android components.
 */
package com.raltarex.buzz.data.post

import android.os.Parcel
import android.os.Parcelable

data class ImageResolution(var url: String = "", var width: Int = 0, var height: Int = 0) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: url, then width, then height.
     * Changing the order on either side would mix up the values.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(url)
        writeInt(width)
        writeInt(height)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageResolution> {
            override fun createFromParcel(parcel: Parcel) = ImageResolution(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ImageResolution>(size = size)
        }
    }
}
