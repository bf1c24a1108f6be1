package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** An order page's chat row: its icon, heading and the call to action that opens the chat. */
data class ChatDetails(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
)
