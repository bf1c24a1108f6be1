/*
 * Returns a pre-signed upload URL with the stored file path and CDN link; each field defaults to
 * null when absent.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocUploadPreSignedUrlResponse(
    @SerializedName("presigned_url")
    @Expose
    val preSignedUrl: String? = null,

    @SerializedName("file_path")
    @Expose
    val filePath: String? = null,

    @SerializedName("cdn_link")
    @Expose
    val cdnLink: String? = null
)
