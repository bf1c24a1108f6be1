package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of SupportAPI's call of the same name: the outlet's payout bank account as the bank
 * details screen shows it, with its cancelled cheque, its edit action and the ticket it raises.
 */
class BankDetailsResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("account_component") val accountComponent: BankDetailsComponent? = null,
    @Expose @SerializedName("beneficiary_component") val beneficiaryComponent: BankDetailsComponent? = null,
    @Expose @SerializedName("ifsc_component") val ifscComponent: BankDetailsComponent? = null,
    @Expose @SerializedName("account_info") val accountInfo: String? = null,
    @Expose @SerializedName("cancelled_cheque_text") val cancelledChequeText: String? = null,
    @Expose @SerializedName("issue_header") val issueHeader: String? = null,
    @Expose @SerializedName("last_updated") val lastUpdated: String? = null,
    @Expose @SerializedName("download_text") val downloadText: String? = null,
    @Expose @SerializedName("download_url") val downloadUrl: String? = null,
    @Expose @SerializedName("old_ticket_details") val oldTicketDetails: OldTicketDetails? = null,
    @Expose @SerializedName("bottom_message") val bottomMessage: AppMessage? = null,
    @Expose @SerializedName("edit_text") val editText: String? = null,
    @Expose @SerializedName("is_edit_enabled") val isEditEnabled: Boolean = false,
    /** The link the edit button opens. */
    @Expose @SerializedName("edit_action") val editAction: String? = null,
    /** What a ticket raised about the account is filed under. */
    @Expose @SerializedName("ticket_params") val ticketParams: TicketParams? = null,
)

/** One labelled value of the account (number, beneficiary, IFSC). */
class BankDetailsComponent(
    @Expose @SerializedName("label") val label: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
)

/** The ticket already raised about the account: its message and the link that opens it. */
class OldTicketDetails(
    @Expose @SerializedName("message") val message: AppMessage? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
)
