package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The texts of rush mode's on/off screens, as the server words them for the outlet's state, and
 * the prep-time options the activation screen offers.
 */
data class RushModeUi(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null,
    @SerializedName("options") @Expose val options: List<RushModeOption>? = null,
)

/** One prep-time option: the value the switch sends (`option`) and its label. */
data class RushModeOption(
    @SerializedName("value") @Expose val value: Int = 0,
    @SerializedName("text") @Expose val text: String? = null,
)

/** Whether rush mode is on for the outlet, and what its screens say. */
data class OrderRushModeUiResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("is_active") @Expose val isActive: Boolean? = null,
    @SerializedName("activate_ui") @Expose val activateUi: RushModeUi? = null,
)
