package com.application.services.partner.support.model.responses.escalation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One escalation level: the letter shown to the outlet ([details]) and the ticket it raises ([ticketCreateDetail]). */
@Parcelize
class EscalationPocsData(
    @SerializedName("details") val details: EscalationLetterDetails? = null,
    @SerializedName("ticket_create_detail") val ticketCreateDetail: EscalationTicketDetail? = null,
) : Parcelable

/** The escalation letter as the outlet sees it. */
@Parcelize
class EscalationLetterDetails(
    @SerializedName("to_cc") val toCc: List<String?>? = null,
    @SerializedName("cc_emails") val ccEmails: List<String?>? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reference_id") val referenceId: String? = null,
    @SerializedName("previous_reference_id") val previousReferenceId: String? = null,
) : Parcelable

/** What the escalation ticket is raised with. */
@Parcelize
class EscalationTicketDetail(
    @SerializedName("to_emails") val toEmails: List<String?>? = null,
    @SerializedName("cc_emails") val ccEmails: List<String?>? = null,
    @SerializedName("email_body") val emailBody: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("complaint_raised_body") val complaintRaisedBody: EscalationComplaintBody? = null,
) : Parcelable

@Parcelize
class EscalationComplaintBody(@SerializedName("title") val title: String? = null) : Parcelable
