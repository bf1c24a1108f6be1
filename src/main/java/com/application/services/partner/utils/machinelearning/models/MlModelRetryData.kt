package com.application.services.partner.utils.machinelearning.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Download retries of one on-device ML model: how many so far and when the last one was. */
data class MlModelRetryData(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("retry_count") val retryCount: Int,
    @Expose @SerializedName("last_updated") val lastUpdated: Long
)
