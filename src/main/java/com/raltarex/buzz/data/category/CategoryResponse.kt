/*
 * Maps a Firestore document's categories array to CategoryList entries, empty when absent.
 */
package com.raltarex.buzz.data.category

import com.google.firebase.firestore.PropertyName as q_2

data class CategoryResponse(
    @get:q_2("categories")
    @set:q_2("categories")
    var categoryList: ArrayList<CategoryList> = arrayListOf()
)
