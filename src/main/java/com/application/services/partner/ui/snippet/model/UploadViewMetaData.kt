/*
 * Upload limits: the maximum file size in megabytes and the supported formats; each is null when
 * its key is absent.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadViewMetaData(
    @Expose @SerializedName("max_allowed_file_size_mb") val maxAllowedFileSizeInMb: Int?,
    @Expose @SerializedName("supported_formats") val supportedFormats: List<String>?
)
