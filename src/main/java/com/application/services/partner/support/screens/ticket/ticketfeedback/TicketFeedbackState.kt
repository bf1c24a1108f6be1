/*
 * Holds everything the feedback screen draws: the tags with their selection flags, the selection
 * limit, a toast message, the submit flag and the widget texts.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import com.application.services.partner.support.model.responses.SupportFeedbackTag
import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.utils.SingleUseValue

data class TicketFeedbackState(
    val tags: List<SupportFeedbackTag>,
    val maxTags: Int,
    val message: SingleUseValue<String>,
    val submitEnabled: Boolean,
    val widgetTagsData: WidgetTagsData?,
)
