package com.application.services.partner.epicentre.meetingsTracker.ui

import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer

/** The meetings list's search bar: each change of its text loads the meetings matching it. */
class FilterHeaderActions(private val fragment: MeetingsFragment) : FilterHeaderRenderer.HeaderActionListener {
    override fun onSearchQueryChanged(query: String) {
        fragment.viewModel.query = query
        fragment.viewModel.loadData()
    }
}
