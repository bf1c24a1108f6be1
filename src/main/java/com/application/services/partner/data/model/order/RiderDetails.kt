package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A rider assigned to an order. */
data class RiderDetails(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("label") val label: String? = null,
    @Expose @SerializedName("imageUrl") val imageURL: String? = null,
    /** A supporting rider's trip has ended (the card then drops the extra-rider line). */
    @Expose @SerializedName("isFinished") val isFinished: Boolean = false,
) {
    /** A rider is shown once the server names one. */
    fun shouldShow(): Boolean = !name.isNullOrBlank()
}
