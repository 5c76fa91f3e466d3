/*
 * Maps one Firestore category entry by binding its snake_case stored fields to camelCase
 * properties, with PropertyName on both getter and setter so reads and writes use the same names.
 */
package com.raltarex.buzz.data.category

import com.google.firebase.firestore.PropertyName as q_2

/**
 * Defaults on every property yield a no-argument constructor for Firestore; categories carries the
 * stored subreddits field.
 */
data class CategoryList(
    @get:q_2("icon_url")
    @set:q_2("icon_url")
    var iconUrl: String = "",

    @get:q_2("display_name")
    @set:q_2("display_name")
    var displayName: String = "",

    @get:q_2("subreddits")
    @set:q_2("subreddits")
    var categories: String = "",

    @get:q_2("new_tag")
    @set:q_2("new_tag")
    var newTag: Boolean = false,

    @get:q_2("over_18")
    @set:q_2("over_18")
    var over18: Boolean = false,

    @get:q_2("position")
    @set:q_2("position")
    var position: Int = 0,

    @get:q_2("hidden")
    @set:q_2("hidden")
    var hidden: Boolean = false
)
