package com.application.services.partner.epicentre.meetingsTracker.model

/** Loads the outlet picker's outlets (all of them; the search narrows them on the server). */
class FetchMeetingResJob(private val viewModel: MeetingResViewModel) {
    suspend operator fun invoke() = viewModel.loadOutlets(viewModel.searchParams())
}
