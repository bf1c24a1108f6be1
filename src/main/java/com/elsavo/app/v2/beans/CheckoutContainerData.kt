package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The supplies cart's checkout bar: its call to action. */
data class CheckoutContainerData(
    @SerializedName("Cta") val cta: CTA? = null,
)
