package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.SerializedName

/** Where a certificate or statement can be downloaded. */
class S3UrlResponse(
    @SerializedName("url") val url: String? = null,
) : BaseResponse()
