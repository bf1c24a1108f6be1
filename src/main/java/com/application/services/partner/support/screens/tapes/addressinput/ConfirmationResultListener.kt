package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment

/**
 * A fragment result heard by a support screen; [type] says which screen [fragment] is. 4: the ticket page hears that
 * feedback on its ticket went through. The fragment names no other screen with it.
 */
class ConfirmationResultListener(private val fragment: Fragment, private val type: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            4 -> (fragment as SalesforceTicketDetailFragment).viewModel?.onFeedbackSubmitted()
        }
    }
}
