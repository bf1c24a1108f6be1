package com.application.services.partner.data.model.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A property an item's variants differ by (size, quantity...): its name and the values it takes. */
data class ItemProperty(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("values") val values: List<ItemPropertyValue>? = null,
)

/** One value of a property: as sent in a variant's options, and as shown. */
data class ItemPropertyValue(
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("display_name") val displayName: String? = null,
)
