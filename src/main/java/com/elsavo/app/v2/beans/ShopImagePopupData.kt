package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The supplies shop-photo sheet: its call to action, whose action goes back to the page that opened it. */
data class ShopImagePopupData(
    @SerializedName("Cta") val cta: CTA? = null,
)
