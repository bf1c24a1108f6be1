package com.application.services.partner.support.model.responses

import com.google.gson.annotations.SerializedName

/** Response of SupportAPI's call of the same name: the raised ticket's id. */
class RaiseSFTicketResponse(@SerializedName("ticket_id") val ticketId: String? = null)
