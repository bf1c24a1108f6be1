package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** A refund mode row (where a refund went): its image, tag, title, date and the call to action behind the row. */
data class Mode(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Tag") val tag: CTA? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Date") val date: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
)
