package com.raltarex.buzz.data.category

import com.google.firebase.firestore.PropertyName

/**
 * Each field has a default, allowing a no-argument constructor; the subreddits key is held in the
 * property named categories.
 */
data class CategoryList(
    @get:PropertyName("icon_url")
    @set:PropertyName("icon_url")
    var iconUrl: String = "",

    @get:PropertyName("display_name")
    @set:PropertyName("display_name")
    var displayName: String = "",

    @get:PropertyName("subreddits")
    @set:PropertyName("subreddits")
    var categories: String = "",

    @get:PropertyName("new_tag")
    @set:PropertyName("new_tag")
    var newTag: Boolean = false,

    @get:PropertyName("over_18")
    @set:PropertyName("over_18")
    var over18: Boolean = false,

    @get:PropertyName("position")
    @set:PropertyName("position")
    var position: Int = 0,

    @get:PropertyName("hidden")
    @set:PropertyName("hidden")
    var hidden: Boolean = false
)
