package com.application.services.partner.support.screens.resoffline

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.listeners.BottomSheetListener

/** The header's back: leaves the page. */
class BackClickAction(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** A ticket already raised about the outlet being offline: told as a raised ticket. */
class ShowTicketAction(private val listener: BottomSheetListener) : (String) -> Unit {
    override fun invoke(ticketId: String) = listener.showTicketRaisedDialog(ticketId)
}

/** The error page's retry: the page is loaded again. */
class RetryAction(private val fragment: Fragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = fragment.resOfflineViewModel.fetchResOfflineDetails()
}

/** The outlet's offline time is over: the page is loaded again to tell it. */
class ReloadAction(private val fragment: Fragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = fragment.resOfflineViewModel.fetchResOfflineDetails()
}
