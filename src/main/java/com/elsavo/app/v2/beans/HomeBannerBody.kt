package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** An offer banner's body: what a tap on the banner does and its call to action. */
data class HomeBannerBody(
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("Cta") val cta: CTA? = null,
)
