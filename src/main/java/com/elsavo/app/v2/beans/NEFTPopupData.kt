package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The supplies credit page's pay-by-bank-transfer (NEFT) sheet: its call to action. */
data class NEFTPopupData(
    @SerializedName("Cta") val cta: CTA? = null,
)
