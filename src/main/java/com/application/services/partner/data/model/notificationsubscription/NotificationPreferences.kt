package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The outlet's notification switches; 1 is on. */
data class NotificationPreferences(
    @SerializedName("rating") @Expose val rating: Int? = null,
    @SerializedName("review") @Expose val review: Int? = null,
    @SerializedName("rider") @Expose val rider: Int? = null,
    @SerializedName("auto_print") @Expose val autoPrint: Int? = null,
    @SerializedName("live_complaint") @Expose val liveComplaint: Int? = null,
    @SerializedName("order_email") @Expose val orderEmail: Int? = null,
)

/** The outlet's notification settings. */
data class NotificationSettingsResponse(
    @SerializedName("subscriptions") @Expose val subscriptions: List<NotificationSubscription>? = null,
    @SerializedName("preferences") @Expose val preferences: NotificationPreferences? = null,
)
