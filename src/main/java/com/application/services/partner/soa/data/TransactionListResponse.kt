package com.application.services.partner.soa.data

import com.application.services.partner.data.model.BaseResponse

/** A page of the outlet's transactions (orders or expenses) in a date range. Only its status and message are read so far. */
class TransactionListResponse : BaseResponse()
