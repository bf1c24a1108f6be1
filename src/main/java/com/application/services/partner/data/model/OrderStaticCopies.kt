/*
 * Server-supplied display strings for order screens, read by Gson from snake_case keys. Every
 * field is nullable, so a key missing from the payload reads as null. Kotlin names may differ from
 * keys (scheduledNewOrderBottomMsg reads new_order_bottom_message), so renaming a property leaves
 * the JSON mapping unchanged.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderStaticCopies(
    @Expose
    @SerializedName("new_order_bottom_message")
    val scheduledNewOrderBottomMsg: String?,
    @Expose
    @SerializedName("order_kpt_delay_delayed_title")
    val kptDelayedTitle: String?,
    @Expose
    @SerializedName("order_kpt_delay_delayed_subtitle")
    val kptDelayedSubtitle: String?,
    @Expose
    @SerializedName("order_kpt_delay_on_time_title")
    val kptOnTimeTitle: String?,
    @Expose
    @SerializedName("order_kpt_delay_on_time_subtitle")
    val kptOnTimeSubtitle: String?,
    @Expose
    @SerializedName("rider_waiting_for_min")
    val riderWaitingForMinText: String?
)
