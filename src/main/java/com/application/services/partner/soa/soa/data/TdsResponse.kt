package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse

/** The outlet's TDS details. Only its status and message are read so far. */
class TdsResponse : BaseResponse()
