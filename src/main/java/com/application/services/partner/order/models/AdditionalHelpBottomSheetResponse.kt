package com.application.services.partner.order.models

import com.google.gson.annotations.SerializedName

/** What the more-help sheet of an order shows: its banner, title, the question and the answers to pick from. */
class AdditionalHelpBottomSheetResponse(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("options") val options: List<AdditionalHelpOption>? = null,
)

class AdditionalHelpOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
)
