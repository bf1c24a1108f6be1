package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsResSelectorState
import kotlinx.coroutines.flow.FlowCollector

/** Shows the outlet picker's state: its loader while the outlets load, then the outlets. */
class DefaultResourceCollector(private val fragment: MeetingResSelectorFragment) : FlowCollector<MeetingsResSelectorState> {
    override suspend fun emit(value: MeetingsResSelectorState) {
        fragment.binding?.frameContainer?.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        fragment.adapter.submitList(value.items)
    }
}
