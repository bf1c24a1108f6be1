/*
 * Reply envelope for POS details. It holds status and message strings, the JSON "config" object
 * parsed into PosDetails, and an empty-state configuration. Any of them may be null when its key
 * is absent.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PosDetailsResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("config")
    val posDetails: PosDetails?,
    @Expose
    @SerializedName("empty_state")
    val emptyState: ZMEmptyStateConfig?
)
