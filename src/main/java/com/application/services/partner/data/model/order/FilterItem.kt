package com.application.services.partner.data.model.order

import com.google.gson.annotations.SerializedName

/** A list filter a button applies: the value the server takes ([value]) and its name as events report it ([filterValue]). */
data class FilterItem(
    @SerializedName("value") val value: String? = null,
    @SerializedName("filter_value") val filterValue: String? = null,
)
