package com.application.services.partner.order.models

/** The refund the refund sheet confirms: a picked option's amount, or the amount typed in the sheet. */
sealed class OrderLine(open val amount: Float?) {
    class RefundSheetOption(amount: Int) : OrderLine(amount.toFloat())

    object RefundSheetCustomAmount : OrderLine(null)
}
