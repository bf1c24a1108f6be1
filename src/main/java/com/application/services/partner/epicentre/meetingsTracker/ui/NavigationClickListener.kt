/*
 * Handles a navigation tap for one of four screens, picked by the action type: 0 pops
 * AddMeetingFragment off its parent's back stack, and 1, 2 and any other type call the activity's
 * onBackPressed for MeetingResSelectorFragment, MeetingsFragment and GrowthCentreGovCmFragment.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.application.services.partner.ui.fragments.BaseFragment

class NavigationClickListener(
    private val fragment:BaseFragment,
    private val actionType: Int
) :View.OnClickListener{
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // Each branch casts the fragment, so a type paired with another fragment throws
                // ClassCastException.
                val frag = fragment as AddMeetingFragment
                frag.parentFragmentManager.popBackStack()  // Close the fragment
            }
            1 -> {
                val frag = fragment as MeetingResSelectorFragment
                frag.activity?.onBackPressed()
            }
            2 -> {
                val frag = fragment as MeetingsFragment
                frag.activity?.onBackPressed()
            }
            else -> {
                val frag = fragment as GrowthCentreGovCmFragment
                frag.activity?.onBackPressed()
            }
        }
    }
}
