package com.application.services.partner.base.approval.data

import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One offer or ad awaiting the outlet's approval. Its id and reference id name it in the actions
 * the approvals page sends back; the page keeps the selected ones in a set, so two models are the
 * same approval when both ids match. What the page shows of it (texts, detail pairs, buttons, the
 * ad's details and the confirmation dialogs of its actions, each dialog's tag the action it
 * confirms) stays out of equality and of the parcel, which only names the approval.
 */
@Parcelize
data class PendingApprovalModel(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("ref_id")
    val refId: String? = null,
) : Parcelable {
    @IgnoredOnParcel @Expose @SerializedName("title") val title: String? = null
    @IgnoredOnParcel @Expose @SerializedName("subtitle") val subtitle: String? = null
    @IgnoredOnParcel @Expose @SerializedName("offer_subtitle") val offerSubtitle: String? = null
    @IgnoredOnParcel @Expose @SerializedName("description") val description: String? = null
    @IgnoredOnParcel @Expose @SerializedName("tag") val tagConfig: ZMTextConfig? = null
    @IgnoredOnParcel @Expose @SerializedName("details") val details: List<PendingApprovalDetail>? = null
    @IgnoredOnParcel @Expose @SerializedName("buttons") val buttons: List<PendingApprovalButton>? = null
    @IgnoredOnParcel @Expose @SerializedName("ad_details") val adDetails: PendingApprovalAdDetailsModel? = null
    @IgnoredOnParcel @Expose @SerializedName("dialogs") val dialogs: List<DialogData>? = null
}

/** A detail of an approval: its name and value. */
class PendingApprovalDetail(
    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
)

/** An action button of an approval: its text, and the button (its actionType the action it sends). */
class PendingApprovalButton(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData = ButtonData(),
)
