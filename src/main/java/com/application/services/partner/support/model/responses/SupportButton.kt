/*
 * Models a support page's button as Gson reads it. It is both a list row and a Parcelable, so it
 * can travel in a Bundle, and the parcelize plugin generates the parcel code from the
 * constructor's properties.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/**
 * A support page's button: what it does ([actionType]: "raise_ticket", "call", "chat", "deeplink", "order_tapes",
 * "schedule_appointment", ...), its text, the link or ticket category it carries, and how it looks.
 */
@Parcelize
data class SupportButton(
    @Expose @SerializedName("action_type") val actionType: String? = null,
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("category") val category: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("payload") val payload: String? = null,
    @Expose @SerializedName("params") val params: HashMap<String, String>? = null,
    @Expose @SerializedName("enabled") val enabled: Boolean? = null,
    @Expose @SerializedName("button_type") val buttonType: String? = null,
    @Expose @SerializedName("button_style") val buttonStyle: String? = null,
) : ListItem, Parcelable {
    /**
     * Joins the action type and the label text with an underscore, and a null part prints as
     * "null". For example, a call button with no text gets "call_null", and two buttons with the
     * same action and label share an id.
     */
    override fun getStableId(): String = "${actionType}_${text?.text}"
}
