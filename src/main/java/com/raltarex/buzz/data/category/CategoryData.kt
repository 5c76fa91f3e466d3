/*
 * Plain mutable record of one category's icon, subreddits, display name, visibility flags and sort
 * position, without Firestore field mappings.
 */
package com.raltarex.buzz.data.category

data class CategoryData(
    var type: Int = 0,
    var icon: Int? = 0,
    var iconUrl: String = "",
    var subreddits: String = "",
    var displayName: String = "",
    var newTag: Boolean = false,
    var over18: Boolean = false,
    var hidden: Boolean = false,
    var position: Int = 0
)
