/*
 * A social entry read from JSON, with a deeplink, an icon URL, a list of image strings, a title
 * and a type.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other snake_case keys, iconUrl is matched in camelCase, so the JSON must use that
 * exact spelling.
 */
data class Social (

        @SerializedName("deeplink") @Expose
        val deeplink: String? = null,
        @SerializedName("iconUrl") @Expose
        val iconUrl: String? = null,
        @SerializedName("images") @Expose
        val images: List<String>? = null,
        @SerializedName("title") @Expose
        val title: String? = null,
        @SerializedName("type") @Expose
        val type: String? = null
)
