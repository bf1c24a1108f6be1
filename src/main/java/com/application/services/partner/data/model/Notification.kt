/*
 * Describes one notification as Gson reads it from JSON: each property maps to the snake_case key
 * in its @SerializedName. Only id and dismissible are non-null Ints; every other field may be
 * absent and defaults to null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("action_btn_lbl")
    @Expose
    val actionBtnLbl: String? = null,
    @SerializedName("dismissible")
    @Expose
    val dismissible: Int,
    @SerializedName("frequency")
    @Expose
    val frequency: Int? = null,
    @SerializedName("from_date")
    @Expose
    val fromDate: String? = null,
    @SerializedName("heading")
    @Expose
    val heading: String? = null,
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("reject_btn_lbl")
    @Expose
    val rejectBtnLbl: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("to_date")
    @Expose
    val toDate: String? = null,
    @SerializedName("deeplink")
    @Expose
    val deepLink: String? = null
) {
    /**
     * Fixed action codes kept on the model rather than read from JSON: positive 1, negative 2,
     * neutral 0, cancel -1.
     */
    companion object {
        const val ACTION_POSITIVE = 1
        const val ACTION_NEGATIVE = 2
        const val ACTION_CANCEL = -1
        const val ACTION_NEUTRAL = 0
    }
}
