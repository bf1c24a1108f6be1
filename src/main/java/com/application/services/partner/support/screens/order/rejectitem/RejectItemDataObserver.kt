package com.application.services.partner.support.screens.order.rejectitem

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet

/**
 * Shared by support screens; [mode] tells what [host] is. Mode 0: the raise-ticket sheet's raised ticket (its id):
 * the screen that opened it hears of the ticket, and the sheet closes. Mode 2: a dialog the backend gave a page
 * (the why-offline page), shown over it.
 */
class RejectItemDataObserver(private val host: Fragment, private val mode: Int = 0) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            2 -> host.context?.let { (value as DialogData).showDialog(it) }
            else -> {
                val sheet = host as RaiseTicketBottomSheet
                sheet.callbackListener?.showTicketRaisedDialog(value as String?)
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
