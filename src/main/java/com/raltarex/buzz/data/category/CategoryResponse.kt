package com.raltarex.buzz.data.category

import com.google.firebase.firestore.PropertyName

/**
 * Starts as an empty list; the default also gives a no-argument constructor.
 */
data class CategoryResponse(
    @get:PropertyName("categories")
    @set:PropertyName("categories")
    var categoryList: ArrayList<CategoryList> = arrayListOf()
)
