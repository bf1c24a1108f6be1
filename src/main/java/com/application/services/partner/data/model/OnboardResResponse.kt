/*
 * Wraps an onboarding reply: status, message and the restaurant, each possibly missing from the
 * JSON.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnboardResResponse(
    @SerializedName("status")@Expose val status: String?,
    @SerializedName("message")@Expose val message: String?,
    @SerializedName("restaurant")@Expose val restaurant: Restaurant?
)
