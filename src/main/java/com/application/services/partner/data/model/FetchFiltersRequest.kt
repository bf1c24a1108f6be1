/*
 * Request body combining chosen filter items, the selected category and a postback string, each
 * nullable so any may be null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchFiltersRequest(
    @SerializedName("filters")
    @Expose
    val filters: List<SelectedFilterCategoryItems>?,

    @SerializedName("selected_category")
    @Expose
    val selectedCategory: String?,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String?
)
