package com.application.services.partner.support.model.requests

import com.google.gson.annotations.SerializedName

/** Request body of SupportAPI's call of the same name: a support ticket raised by mail-like text, from a help option, a concern about an order or an escalation level. */
class RaiseSFTicketRequest(
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reference_id") val referenceId: String? = null,
    @SerializedName("source_id") val sourceId: String? = null,
    @SerializedName("sub_type") val subType: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("partner_id") val partnerId: String? = null,
    @SerializedName("attachment") val attachment: String? = null,
)
