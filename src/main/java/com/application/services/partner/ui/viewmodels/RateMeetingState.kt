package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.RatingData
import com.application.services.partner.data.model.RateMeetingResponse

/**
 * The meeting rating screen: its page once loaded, the rating scale built from it, whether a
 * request is running, the last error, and whether the rating went through.
 */
data class RateMeetingState(
    val loading: Boolean = false,
    val page: RateMeetingResponse? = null,
    val ratings: List<RatingData> = emptyList(),
    val canSubmit: Boolean = false,
    val error: String? = null,
    val submittedMessage: String? = null,
    val submitted: Boolean = false,
)
