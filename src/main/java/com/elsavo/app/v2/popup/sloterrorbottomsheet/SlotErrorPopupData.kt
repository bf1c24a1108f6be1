package com.elsavo.app.v2.popup.sloterrorbottomsheet

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** What the checkout's delivery-slot error sheet offers: its button ([cta]). */
data class SlotErrorPopupData(
    @SerializedName("Cta") val cta: CTA? = null,
)
