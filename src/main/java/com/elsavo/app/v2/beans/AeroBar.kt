package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The supplies cart's floating bar: its call to action. */
data class AeroBar(
    @SerializedName("Cta") val cta: CTA? = null,
)
