package com.application.services.partner.soa.data

import com.application.services.partner.data.model.BaseResponse

/** The statement-of-account report of a payout cycle. Only its status and message are read so far. */
class PayoutCycleDetailsSource : BaseResponse()
