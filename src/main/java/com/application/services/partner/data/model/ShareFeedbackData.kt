/*
 * Carries feedback text and device info, with optional extra properties sent under
 * custom_properties.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only properties has a default, so feedback and deviceInfo must be passed explicitly.
 */
data class ShareFeedbackData (

        @SerializedName("feedback") @Expose
        val feedback: String?,
        @SerializedName("device_info") @Expose
        val deviceInfo: String?,
        @SerializedName("custom_properties") @Expose
        val properties: FeedbackProperties? = null
)
