package com.application.services.partner.menu.addons

import android.view.View
import androidx.fragment.app.Fragment

/** A menu page's back arrow: kind 2 leaves the page (pops it off its manager's back stack), any other goes back in the activity. */
class BackNavigationListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.isAdded) return
        if (kind == 2) fragment.parentFragmentManager.popBackStack()
        else fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
