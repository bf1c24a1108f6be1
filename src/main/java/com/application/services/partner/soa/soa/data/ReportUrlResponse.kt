package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.SerializedName

/** Where a generated statement or settlement report can be downloaded. */
class ReportUrlResponse(
    @SerializedName("url") val url: String? = null,
) : BaseResponse()
