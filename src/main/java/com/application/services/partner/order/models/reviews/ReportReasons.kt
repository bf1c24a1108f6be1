package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reasons a review may be reported for, each opening its report sheet. */
class ReportReasons(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("reasons") val reasons: List<Reason>? = null,
) {
    class Reason(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
    )
}
