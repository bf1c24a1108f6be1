package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** A nudge on the credit page (the third-party payment one): its call to action. */
data class Nudge(
    @SerializedName("Cta") val cta: CTA? = null,
)
