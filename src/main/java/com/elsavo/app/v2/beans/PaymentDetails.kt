package com.elsavo.app.v2.beans

/** A wallet recharge to pay: its payment's guid, the amount, the amount as shown (with the rupee sign) and the payer's name. */
data class PaymentDetails(
    val paymentGuid: String?,
    val amount: String?,
    val amountText: String?,
    val userName: String?,
)
