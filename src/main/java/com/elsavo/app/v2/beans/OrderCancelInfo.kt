package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** An order summary's cancellation block: heading, sub-heading, image and the call to action that cancels. */
data class OrderCancelInfo(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
)
