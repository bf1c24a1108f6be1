package com.application.services.partner.order.models

/** The refund the refund sheet confirms: a picked option's amount, or the amount typed in the sheet. */
sealed class OrderLine(open val amount: Float?) {
    class RefundSheetOption(val option: RefundOption) : OrderLine(option.amount.toFloat())

    object RefundSheetCustomAmount : OrderLine(null)
}
