/*
 * Keeps the feedback screen's state in a MutableStateFlow that the fragment writes directly and
 * collects read-only through stateFlow. It starts with no tags, a limit of two tags, submit
 * disabled and no widget data.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleUseValue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TicketFeedbackViewModel : BaseViewModel() {
    val state: MutableStateFlow<TicketFeedbackState> =
        MutableStateFlow(
            TicketFeedbackState(
                emptyList(),
                2,
                SingleUseValue(""),
                false,
                null,
            ),
        )
    val stateFlow = state.asStateFlow()
}
