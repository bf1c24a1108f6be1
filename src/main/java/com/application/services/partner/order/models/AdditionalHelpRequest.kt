package com.application.services.partner.order.models

import com.google.gson.annotations.SerializedName

/** A request for more help on an order: the answer picked on its sheet, and where the sheet was opened. */
class AdditionalHelpRequest(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("option_id") val optionId: String?,
    @SerializedName("source") val source: String?,
)
