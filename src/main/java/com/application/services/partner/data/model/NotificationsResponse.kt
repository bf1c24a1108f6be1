/*
 * Top-level JSON reply holding a status string and a list of Notification items; either may be
 * null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("notifications")
    @Expose
    val notifications: List<Notification>? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null
)
