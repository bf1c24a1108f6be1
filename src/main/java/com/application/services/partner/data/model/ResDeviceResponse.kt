/*
 * Maps a device response: message, status, code and a "data" object as deviceCount; code lacks
 * @Expose, unlike the others.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResDeviceResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("data") @Expose val deviceCount: DeviceCount?
)
