package com.application.services.partner.support.utils

/**
 * What a live-order issue sheet (reject order, items out of stock) tells the support page that opened it: the sheet
 * closed, the alert it showed closed, the page should act on the order again, or the orders screen should open.
 */
interface RejectOrderCallback {
    fun onDismiss()

    fun onDialogDismissed() {}

    fun notifyParentAction() {}

    /** The sheet's "go to orders": the orders screen opened. */
    fun openOrdersScreen() {}
}
