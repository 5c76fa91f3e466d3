/*
 * Models a JSON payload whose data object carries a display name, a title, two optional icon URLs
 * and an over-18 flag.
 */
package com.raltarex.buzz.data.post

import com.google.gson.annotations.SerializedName

data class AboutPost(
    val data: About
) {
    /**
     * Where a JSON key differs from the property name, Gson maps it through the SerializedName
     * value.
     */
    data class About(
        @SerializedName("display_name")
        val displayName: String,
        val title: String,
        @SerializedName("icon_img")
        val iconImg: String?,
        @SerializedName("community_icon")
        val communityIcon: String?,
        @SerializedName("over18")
        val isOver18: Boolean = false
    )
}
