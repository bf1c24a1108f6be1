package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.SerializedName

/** Response of the outlet details update: where the outlet's name and location update stands. */
class OutletDetailsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("outlet_details") val outletDetails: OutletDetails? = null,
)
