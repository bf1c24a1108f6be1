package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The supplies credit page's state for a billing cycle with no transactions: its call to action. */
data class EmptyCycleInfo(
    @SerializedName("Cta") val cta: CTA? = null,
)
