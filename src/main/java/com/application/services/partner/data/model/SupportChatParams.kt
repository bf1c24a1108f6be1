/*
 * Carries four optional identifiers for a support chat, mapped from snake_case JSON keys. The
 * "button_id" key is stored in chatButtonId.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportChatParams(
    @SerializedName("pod_id")
    @Expose
    val podId: String?,
    @SerializedName("org_id")
    @Expose
    val orgId: String?,
    @SerializedName("deployment_id")
    @Expose
    val deploymentId: String?,
    @SerializedName("button_id")
    @Expose
    val chatButtonId: String?
)
