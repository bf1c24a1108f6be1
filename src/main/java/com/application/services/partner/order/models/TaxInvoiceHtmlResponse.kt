package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An order's tax invoice as the page the app shows it in. */
class TaxInvoiceHtmlResponse(
    @Expose @SerializedName("html_data") val htmlData: String? = null,
)
