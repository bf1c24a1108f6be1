package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Where a customer complaint stands, as its card's status shows it: a title and a line under it. */
class ComplaintStatusData(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    /** The status row's fill and border. */
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig? = null,
    @Expose @SerializedName("border_color") val strokeColor: ColorConfig? = null,
)
