package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** One support ticket (SupportAPI.getSFTicketDetail): what it is about, its status and its thread, oldest first. */
class SFTicketDetailResponse(
    @SerializedName("ticket_id") val ticketId: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("issue") val issue: String? = null,
    @SerializedName("sub_issue") val subIssue: String? = null,
    @SerializedName("is_closed") val isClosed: Boolean = false,
    @SerializedName("messages") val messages: List<TicketMessage>? = null,
)

/** A message of a ticket's thread: its text, who sent it ("merchant" or "support") and the day and time it was sent. */
data class TicketMessage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("sender") val sender: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
) : ListItem {
    override fun getStableId(): String = id.orEmpty()

    val isFromMerchant: Boolean get() = sender == "merchant"
}
