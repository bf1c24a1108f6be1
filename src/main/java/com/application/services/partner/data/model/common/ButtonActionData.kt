/*
 * Gson model for a confirmation page: page title, button text, action string, email details and a
 * list of reasons, each read from its snake_case JSON key into a private field.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ButtonActionData(
    @SerializedName("page_title") @Expose private val title: String? = null,
    @SerializedName("button_text") @Expose private val buttonTitle: String? = null,
    @SerializedName("button_action") @Expose private val confirmButtonAction: String? = null,
    @SerializedName("email") @Expose private val emailObject: EmailObject? = null,
    @SerializedName("ads_confirmation_reason") @Expose private val confirmationReasons: List<AdsConfirmationReason>? = null
) {
    /**
     * Compile-time string constants naming the button actions; being const, they are inlined
     * wherever they are referenced.
     */
    companion object {
        const val BUTTON_ACTION_UPDATE_AD = "UPDATE_AD"
        const val BUTTON_ACTION_CONFIRM = "CONFIRM"
        const val BUTTON_ACTION_REASON = "REASON"
        const val BUTTON_ACTION_SUPPORT = "SUPPORT"
        const val BUTTON_ACTION_REDIRECT = "REDIRECT"
    }
}
