/*
 * Gson model of a search listing response: a kind tag wraps a data block. That block carries a
 * count, a modhash, before and after cursors, and a list of children. Each child wraps one
 * PostSearch record holding a display name, id, icon URLs, over-18 flag, name and title.
 */
package com.raltarex.buzz.data.post

import com.google.gson.annotations.SerializedName

data class PostSearchApi(
        @SerializedName("kind") val kind: String,
        @SerializedName("data") val data: Data?) {

    /**
     * after and before are nullable, so callers must handle a missing cursor.
     */
    data class Data(
            @SerializedName("modhash") val modhash: String,
            @SerializedName("dist") val dist: Int,
            @SerializedName("children") val children: List<Children>,
            @SerializedName("after") val after: String?,
            @SerializedName("before") val before: String?) {

        data class Children(
                @SerializedName("kind") val kind: String,
                @SerializedName("data") val data: PostSearch
        ) {

            /**
             * Every parameter has a default, so a record can be built with no arguments; the icon
             * and url fields are nullable to accept JSON null.
             */
            data class PostSearch(
                    @SerializedName("display_name") val displayName: String = "",
                    @SerializedName("id") val id: String = "",
                    @SerializedName("over18") val isOver18: Boolean = false,
                    @SerializedName("community_icon") val communityIcon: String? = "",
                    @SerializedName("icon_img") val iconUrl: String? = "",
                    val url: String? = "",
                    @SerializedName("name") val name: String = "",
                    @SerializedName("title") val title: String = ""
            )
        }
    }

}
