/*
 * Holds the reply to a promo creation, parsed by Gson. Every field is nullable, so keys missing
 * from the JSON stay null, and data can hold any JSON value.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreatePromoResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("data")
    val data: Any? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null
)
