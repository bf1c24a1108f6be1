package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** The supplies home's floating categories button: its image and its action (what its tap reports). */
data class FABCategoryButton(
    @SerializedName("Image") val image: String? = null,
    @SerializedName("Action") val action: CTAAction? = null,
)
