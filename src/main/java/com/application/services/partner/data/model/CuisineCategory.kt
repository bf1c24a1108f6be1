/*
 * Groups Cuisine entries under one category title; cuisines is null, not empty, when its key is
 * absent.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CuisineCategory(
    @SerializedName("category_title") @Expose val categoryTitle: String? = null,
    @SerializedName("cuisines") @Expose val cuisines: List<Cuisine>? = null
)
