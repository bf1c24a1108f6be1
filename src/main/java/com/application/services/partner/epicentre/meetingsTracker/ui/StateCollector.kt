package com.application.services.partner.epicentre.meetingsTracker.ui

import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsState
import kotlinx.coroutines.flow.FlowCollector

/** Shows the meetings list's state: the pull-to-refresh spinner while it loads, then the meetings. */
class StateCollector(private val fragment: MeetingsFragment) : FlowCollector<MeetingsState> {
    override suspend fun emit(value: MeetingsState) {
        fragment.binding?.viewSwipeRefresh?.isRefreshing = value.isLoading
        fragment.adapter.submitList(value.items)
    }
}
