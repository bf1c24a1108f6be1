/*
 * One step of an order timeline, parsed by Gson from snake_case keys: icon, display time, message,
 * tag, view type, strip colour and key/value metadata. @Parcelize generates the parcel code, which
 * needs AppMessage and TimelineDialogKeyValue to be Parcelable.
 */
package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimelineStepData(
    @Expose
    @SerializedName("icon")
    val icon: String?,
    @Expose
    @SerializedName("display_time")
    val timestamp: String?,
    @Expose
    @SerializedName("display_message")
    val displayMessage: AppMessage?,
    @Expose
    @SerializedName("tag")
    val tag: String?,
    @Expose
    @SerializedName("view_type")
    val viewType: String?,
    @Expose
    @SerializedName("strip_color")
    val stripColor: String?,
    @Expose
    @SerializedName("meta_data")
    val metaData: List<TimelineDialogKeyValue>?
) : Parcelable {

    /**
     * These are the known view_type values; viewType stays a plain string, so unknown values still
     * parse.
     */
    companion object {
        const val VIEW_TYPE_COMPLETE = "COMPLETE"
        const val VIEW_TYPE_FAILED = "FAILED"
        const val VIEW_TYPE_WARNING = "WARNING"
        const val VIEW_TYPE_INCOMPLETE = "INCOMPLETE"
    }
}
