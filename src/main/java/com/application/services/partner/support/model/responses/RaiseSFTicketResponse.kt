package com.application.services.partner.support.model.responses

import com.google.gson.annotations.SerializedName

/** Response of SupportAPI's call of the same name: the raised ticket's id, or why none was raised. */
class RaiseSFTicketResponse(
    @SerializedName("ticket_id") val ticketId: String? = null,
    @SerializedName("message") val message: String? = null,
)

/** The name the support screens' observers give it. */
typealias RaiseTicketResponse = RaiseSFTicketResponse
