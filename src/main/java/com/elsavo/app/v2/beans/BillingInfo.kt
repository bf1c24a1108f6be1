package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The supplies credit header's dues: its pay call to action. */
data class BillingInfo(
    @SerializedName("Cta") val cta: CTA? = null,
)
