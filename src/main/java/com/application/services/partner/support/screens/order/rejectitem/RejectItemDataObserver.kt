package com.application.services.partner.support.screens.order.rejectitem

import androidx.lifecycle.Observer
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet

/** A ticket raised from the sheet: the screen that opened it hears of the ticket, and the sheet closes. */
class RejectItemDataObserver(private val sheet: RaiseTicketBottomSheet) : Observer<String?> {

    override fun onChanged(value: String?) {
        sheet.callbackListener?.showTicketRaisedDialog(value)
        sheet.dismissAllowingStateLoss()
    }
}
