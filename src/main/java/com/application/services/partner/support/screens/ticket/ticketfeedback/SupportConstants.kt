package com.application.services.partner.support.screens.ticket.ticketfeedback

/** Argument keys of the ticket feedback screen. */
object SupportConstants {
    /** The support vertical the ticket belongs to; the feedback is filed under it. */
    const val SUPPORT_TICKET_VERTICAL = "support_ticket_vertical"
}

/** The star rating a vertical's tag feedback carries. */
object FeedbackVerticals {
    /** Support's tag page is the unhappy path of a ticket's rating, so its feedback carries the lowest star. */
    fun getStarsForSupport(): Int = 1
}
