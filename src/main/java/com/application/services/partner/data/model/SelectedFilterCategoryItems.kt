/*
 * Pairs one filter category name with the values chosen in it, serialized under category_name and
 * selected_values.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectedFilterCategoryItems (
    @SerializedName("category_name") @Expose
    val categoryName: String?,

    @SerializedName("selected_values") @Expose
    val selectedValue: List<String>?
)
