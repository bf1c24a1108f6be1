package com.application.services.partner.base.approval.data

import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the approvals page hands the ad details page: the ad requests picked, and the confirmation
 * dialogs of its actions (each dialog's tag is the action of the button that opens it).
 */
@Parcelize
data class PendingApprovalAdDetailsModel(
    @Expose
    @SerializedName("selected_requests")
    val selectedRequests: List<PendingApprovalRequestSelectedModel>? = null,
    @Expose
    @SerializedName("dialog_data")
    val dialogData: List<DialogData>? = null,
) : Parcelable

/** One request an action is sent for: its ids, and the outlet's remarks on it. */
@Parcelize
data class PendingApprovalRequestSelectedModel(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("ref_id")
    val refId: String? = null,
    @Expose
    @SerializedName("remarks")
    val remarks: String? = null,
) : Parcelable

/** An action ([action]: approve, reject) on requests of a tab of the approvals page. */
data class PendingApprovalActionRequest(
    @SerializedName("tab") val tab: String,
    @SerializedName("requests") val requests: List<PendingApprovalRequestSelectedModel>,
    @SerializedName("action") val action: String,
)

/** The answer to an action: the dialog that tells how it went. */
class PendingApprovalActionResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("dialog_data") val dialogData: DialogData? = null,
)
