/*
 * Gson wrapper for the secondary config response: the config, which is a var and can be
 * reassigned, plus message and status strings.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SecondaryConfigApiResponse(
    @Expose
    @SerializedName("config")
    var config: SecondaryConfig,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String
)
