/*
 * Searching the outlet picker stores the query on its view model and restarts the outlet load.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.meetingsTracker.model.FetchMeetingResJob
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The outlet picker's search bar: each change of its text loads the outlets matching it. */
class FilterHeaderListener(private val fragment: MeetingResSelectorFragment) : FilterHeaderRenderer.HeaderActionListener {
    /**
     * The outlet load that is running, if any; it stays null until the first change of text.
     */
    private var loadJob: Job? = null

    override fun onSearchQueryChanged(query: String) {
        val viewModel = fragment.viewModel
        // The query is set before the load starts, so the view model holds the new text when the
        // job runs.
        viewModel.query = query
        // The previous load is cancelled first, so an older query's load does not race the newer
        // one.
        loadJob?.cancel()
        loadJob = viewModel.viewModelScope.launch { FetchMeetingResJob(viewModel).invoke() }
    }
}
