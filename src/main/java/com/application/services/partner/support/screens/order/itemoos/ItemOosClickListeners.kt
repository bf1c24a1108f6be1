package com.application.services.partner.support.screens.order.itemoos

import android.view.View

/** "Call customer": the customer's number is fetched, then dialled (ItemOosBindingObserver). */
class ItemOosActionClickListener(private val sheet: SupportItemOOSBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.supportViewModel.callCustomer()
}

/** "Reject": the page that opened the sheet acts on the order (its rejection), and the sheet closes. */
class ItemOosRejectClickListener(private val sheet: SupportItemOOSBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.notifyParentAction()
        sheet.dismissAllowingStateLoss()
    }
}

/** Closes the sheet (its dismissal reaches the opener). */
class ItemOosDismissClickListener(private val sheet: SupportItemOOSBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.dismissAllowingStateLoss()
}
