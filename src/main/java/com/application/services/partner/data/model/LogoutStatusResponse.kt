/*
 * Carries a logout reply: a status text and whether this was the last device.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogoutStatusResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("lastDevice")
    @Expose
    val isLastDevice: Boolean
)
