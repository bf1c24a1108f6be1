package com.application.services.partner.support.model.requests

import com.google.gson.annotations.SerializedName

/** A comment on a ticket (SupportAPI.updateTicketDetail); with [reopen], the comment reopens the closed ticket. */
class UpdateTicketDetailRequest(
    @SerializedName("ticket_id") val ticketId: String?,
    @SerializedName("comment") val comment: String,
    @SerializedName("reopen") val reopen: Boolean = false,
)
