/*
 * Request body for the self delivery toggle, carrying an on/off status plus optional auto turn-off
 * hours and an order capacity.
 */
package com.application.services.partner.data.model

import com.application.services.partner.utils.AppPreferences
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When the caller omits resId, it is filled from AppPreferences.getResId(); being var, it can
 * still be replaced after construction.
 */
data class SelfDeliveryToggleRequest(
    @SerializedName("auto_turn_off_hours") @Expose val autoTurnOffHours: Int? = null,
    @SerializedName("order_capacity") @Expose val orderCapacity: Int? = null,
    @SerializedName("status") @Expose val status: Boolean? = null,
    @SerializedName("res_id") @Expose var resId : String = AppPreferences.getResId()
)
