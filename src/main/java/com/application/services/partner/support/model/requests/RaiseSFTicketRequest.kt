package com.application.services.partner.support.model.requests

import com.google.gson.annotations.SerializedName

/** Request body of SupportAPI's call of the same name: a support ticket raised by mail-like text. */
class RaiseSFTicketRequest(
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reference_id") val referenceId: String? = null,
    @SerializedName("source_id") val sourceId: String? = null,
)
