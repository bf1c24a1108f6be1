package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * A document upload row of the sign-up: its title and subtitle, a heading with its icon, the upload's [status]
 * ("NOT_INITIATED", "PROCESSING", "SUCCESS", "SKIPPED_API_CHECK", "FAILED"), its button and the icon shown once done.
 */
data class UploadInfoData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("HeaderText") val headerText: String? = null,
    @SerializedName("HeaderIcon") val headerIcon: String? = null,
    @SerializedName("Status") val status: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("StatusIcon") val statusIcon: String? = null,
)
