package com.application.services.partner.support.model.responses

import com.google.gson.annotations.SerializedName

/** The user's support tickets (SupportAPI.getSFTicketsList), newest first. */
class SFTicketsListResponse(@SerializedName("tickets") val tickets: List<SFTicket>? = null)
