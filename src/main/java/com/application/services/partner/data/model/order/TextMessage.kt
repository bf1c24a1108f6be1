/*
 * A Gson model of a styled text message from the server: tag and type strings identify it, with an
 * optional icon URL, a background colour, an AppMessage body and a BreakupInfo modal.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * call before it fills in the parsed fields.
 */
data class TextMessage(
    @Expose
    @SerializedName("leftIconUrl")
    val leftIconUrl: String? = null,
    @Expose
    @SerializedName("messageTag")
    val msgTag: String? = null,
    @Expose
    @SerializedName("messageType")
    val msgType: String? = null,
    @Expose
    @SerializedName("messageBgColour")
    val msgBgColor: String? = null,
    @Expose
    @SerializedName("value")
    val value: AppMessage? = null,
    @Expose
    @SerializedName("modalValue")
    val keyPairMessages: BreakupInfo? = null
) {
    /**
     * These are the known wire values for messageType and messageTag; the fields are plain
     * strings, so any other value still parses.
     */
    companion object {
        const val MSG_TYPE_RIDER = "RIDER"

        const val MSG_TAG_KITCHEN_STAFF_TIP = "kitchen_staff_tip"
        const val MSG_TAG_HEADER_TAG = "header_tag"
        const val MSG_TAG_COMPENSATION_TEXT = "compensation_text"
        const val MSG_TAG_INTERACTION_TEXT = "order_status_details"
        const val MSG_TAG_ICE_CREAM_BAG = "ice_cream_bag"
        const val MSG_TAG_RUSH_MODE = "rush_mode"
        const val MSG_TAG_RETURN_OTP = "return_bag_otp"
        const val MSG_TAG_COMPLAINT_TITLE = "cx_complaint_title"
        const val MSG_TAG_COMPLAINT_SUBTITLE = "cx_complaint_subtitle"
        const val MSG_TAG_COMPLAINT_VERIFIED = "cx_complaint_verified"
        const val MSG_TAG_ORDER_TOP = "order_top"
        const val MSG_TAG_ORDER_BOTTOM = "order_bottom"
    }
}
