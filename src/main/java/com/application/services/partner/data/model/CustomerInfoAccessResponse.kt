package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer-info access page: a heading, the points the outlet agrees to, a note and the register button. */
class CustomerInfoAccessResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("points") val points: List<String>? = null,
    @Expose @SerializedName("note") val note: String? = null,
    @Expose @SerializedName("cta") val cta: Cta? = null,
) : BaseResponse() {
    class Cta(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("is_enabled") val isEnabled: Boolean? = null,
    )
}
