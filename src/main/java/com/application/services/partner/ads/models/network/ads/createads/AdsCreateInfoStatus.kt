package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The state an ad product is in for this outlet, as the ads home's product card shows it. */
data class AdsCreateInfoStatus(
    @SerializedName("code") val code: String? = null,
    @SerializedName("label") val label: String? = null,
) : Serializable {
    companion object {
        /** The status whose label the card shows (an ad of the product already runs). */
        const val STATUS_VALUE = "ACTIVE"
    }
}
