package com.application.services.partner.order.ui.fragments

import android.view.View

/** The extra-rider sheet's yes (raise the request) and no (decline it) buttons. */
typealias YesClickHandler = ExtraRiderRequestListener
typealias NoClickHandler = ExtraRiderCancelListener

/** The extra-rider sheet's close: dismisses it without answering the request. */
class CloseClickHandler(private val sheet: ExtraRiderBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.dismissAllowingStateLoss()
}
