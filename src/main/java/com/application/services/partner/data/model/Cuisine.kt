/*
 * One cuisine's id and name from JSON; both stay null when a key is missing.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cuisine(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("name") @Expose val name: String? = null
)
