/*
 * Carries the bulk order's buddy rider banner value, null unless the response supplies it.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BulkOrderMetadata(
    @Expose @SerializedName("buddy_rider_banner") val buddyRiderBanner: String? = null
)
