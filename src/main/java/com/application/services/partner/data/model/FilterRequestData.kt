/*
 * Request body carrying only the selected filter items, which may be null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterRequestData(
    @SerializedName("filters")
    @Expose
    val filters: List<SelectedFilterCategoryItems>?,
)
