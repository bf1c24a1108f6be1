package com.application.services.partner.ui.fragments

/** A screen that opened the NPS survey and hears how it ended; each screen overrides what it needs. */
interface NPSListener {
    fun onNpsSubmitted() {}

    fun onFeedbackReset() {}

    fun goBack() {}

    fun onNpsRequested() {}

    fun onNpsClosed() {}

    fun dismissNpsNotification() {}

    fun onNpsDismissed() {}
}
