package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** A way to reach support (a FAQ page's footer row, a profile's contact row): what a tap on it does. */
data class ContactUsV2(
    @SerializedName("Action") val action: CTAAction? = null,
)
