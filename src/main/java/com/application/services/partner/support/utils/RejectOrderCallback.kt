package com.application.services.partner.support.utils

/**
 * What a live-order issue sheet (reject order, items out of stock) tells the support page that opened it: the sheet
 * closed, the alert it showed closed, or the page should act on the order again.
 */
interface RejectOrderCallback {
    fun onDismiss()

    fun onDialogDismissed() {}

    fun notifyParentAction() {}
}
