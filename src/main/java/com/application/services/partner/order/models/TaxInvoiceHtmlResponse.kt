package com.application.services.partner.order.models

/** An order's tax invoice; the app only carries it. */
class TaxInvoiceHtmlResponse
