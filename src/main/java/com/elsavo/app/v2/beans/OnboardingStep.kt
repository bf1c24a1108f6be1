package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * One step of the outlet set-up list: its image and title, the button that starts it (none once done, when the
 * status image shows instead) and the dividers around it.
 */
data class OnboardingStep(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("StatusImageUrl") val statusImageUrl: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("ShowTopDivider") val showTopDivider: Boolean? = null,
    @SerializedName("ShowBottomDivider") val showBottomDivider: Boolean? = null,
)
