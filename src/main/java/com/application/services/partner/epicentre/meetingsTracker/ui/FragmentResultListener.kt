/*
 * Turns a fragment result into work on one of two screens, picked by the action type fixed at
 * construction. Type 0 saves the picked location for the AddMeetingFragment's selected identity
 * and closes its bottom sheet; any other type reloads a MeetingsFragment's data.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.LocationSuggestion
import com.application.services.partner.ui.fragments.BaseFragment
import kotlinx.coroutines.launch

class FragmentResultListener(
    private val fragment: BaseFragment,
    private val actionType: Int) : androidx.fragment.app.FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (actionType) {
            0 -> {
                val frag = fragment as AddMeetingFragment
                val location = bundle.getParcelable<LocationSuggestion>("location_details")
                val datasetId = frag.viewModel.selectedIdentity?.id
                val datasetEntityType = frag.viewModel.selectedIdentity?.type
                // Title and description are joined with ", " and the same string is passed as both
                // location arguments to saveLocation.
                val locationStr = (location?.title ?: "") + ", " + (location?.description ?: "")
                frag.viewModel.viewModelScope.launch {
                    frag.viewModel.saveLocation(datasetId,datasetEntityType,locationStr,locationStr) }
                frag.childFragmentManager.setFragmentResult("dismiss_bottom_sheet", Bundle())
            }

            else -> {
                val frag = fragment as MeetingsFragment
                frag.viewModel.loadData()
            }
        }
    }
}
