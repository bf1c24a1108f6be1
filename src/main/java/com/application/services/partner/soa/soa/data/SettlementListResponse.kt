package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse

/** The outlet's settlements in a date range. Only its status and message are read so far. */
class SettlementListResponse : BaseResponse()
