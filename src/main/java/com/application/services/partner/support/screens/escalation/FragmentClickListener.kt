/*
 * Closes the screen that owns a button. clickType chooses between going back and dismissing a
 * bottom sheet.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.support.ui.fragments.UpdateGSTINFragment

class FragmentClickListener(
    private val fragment: Fragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The fragment must match the type its clickType expects, or the cast throws
        // ClassCastException.
        when (clickType) {
            0 -> (fragment as AccountManagerFragment).activity?.onBackPressed()
            1 -> (fragment as TicketFeedbackOptionBottomSheet).dismissAllowingStateLoss()
            else -> (fragment as UpdateGSTINFragment).activity?.onBackPressed()
        }
    }
}
