package com.application.services.partner.support.model.responses

import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The kitchen audit report page (SupportAPI.getKitchenHygieneAuditReportResponse): its title and heading, what the
 * report upload takes, the outlet's tickets about it, and the submit button with how its ticket is raised.
 */
class KitchenHygieneResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("heading") val heading: String? = null,
    @Expose @SerializedName("subheading") val subheading: String? = null,
    @Expose @SerializedName("upload") val upload: UploadMetaData? = null,
    @Expose @SerializedName("tickets") val tickets: List<SFTicket>? = null,
    @Expose @SerializedName("button_text") val buttonText: String? = null,
    @Expose @SerializedName("ticket") val ticket: RaiseTicketAction? = null,
)

/** What a report upload takes: the row's texts, the MIME types accepted and the largest file (MB). */
class UploadMetaData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("supported_formats") val supportedFormats: List<String?>? = null,
    @Expose @SerializedName("max_allowed_file_size_in_mb") val maxAllowedFileSizeInMb: Int? = null,
)
