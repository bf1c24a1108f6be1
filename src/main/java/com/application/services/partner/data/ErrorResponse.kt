/*
 * Holds an error body read by Gson, with a message, a numeric code, display data and an
 * empty-state config, each left null when absent.
 */
package com.application.services.partner.data

import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("message") @Expose val message: String?,
        @SerializedName("code") @Expose val code: Int?,
        @SerializedName("display") @Expose val displayData: ErrorDisplayData?,
        @SerializedName("empty_state") @Expose val emptyState: ZMEmptyStateConfig?
)
