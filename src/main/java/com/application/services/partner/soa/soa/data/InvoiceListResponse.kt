package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse

/** The outlet's invoices (one invoice number, or the O2 invoices). Only its status and message are read so far. */
class InvoiceListResponse : BaseResponse()
