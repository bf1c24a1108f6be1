package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** A support ticket as the ticket lists show it: its ids, subject, status and the link that opens it. */
data class SFTicket(
    @SerializedName("id") val id: String? = null,
    @SerializedName("ticket_id") val ticketId: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
) : ListItem {
    override fun getStableId(): String = id ?: ticketId.orEmpty()
}
