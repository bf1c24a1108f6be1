package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse

/** Where a generated statement or settlement report can be downloaded. Only its status and message are read so far. */
class ReportUrlResponse : BaseResponse()
