/*
 * Runnable that performs one deferred UI step chosen by the fragment's concrete type: reloading
 * outlet info, re-laying out a view, focusing the search field with the keyboard, or scrolling to
 * the bottom. Any other fragment type makes run do nothing.
 */
package com.application.services.partner.support.screens.timings.edittime

import androidx.fragment.app.Fragment
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SearchLocationBottomSheet
import com.application.services.partner.support.ui.fragments.BankDetailsFragment
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DelayedFragmentAction(private val target: Fragment) : Runnable {

    override fun run() {
        when (target) {
            is OutletInfoFragment -> target.loadOutletInfo(null, false)
            is EditTimeFragment -> target.binding?.viewLine?.requestLayout()
            is SearchLocationBottomSheet -> {
                // Focus comes first so the keyboard opens on the search field; if the activity is
                // gone or the service is not an InputMethodManager, the keyboard call is skipped.
                target.binding?.searchEditText?.requestFocus()
                (target.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(target.binding?.searchEditText, InputMethodManager.SHOW_IMPLICIT)
            }
            is BankDetailsFragment -> target.binding!!.scrollViewParent.fullScroll(View.FOCUS_DOWN)
            is SalesforceTicketDetailFragment -> target.binding!!.scrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }
}
