package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA

/**
 * A wallet recharge to pay: its payment's guid, the amount, the amount as shown (with the rupee sign), the payer's
 * name and the payment page's button ([cta]).
 */
data class PaymentDetails(
    val paymentGuid: String?,
    val amount: String?,
    val amountText: String?,
    val userName: String?,
    val cta: CTA? = null,
)
