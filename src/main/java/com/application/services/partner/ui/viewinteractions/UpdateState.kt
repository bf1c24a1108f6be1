package com.application.services.partner.ui.viewinteractions

/**
 * Progress of an in-app update, as InAppUpdateManager posts it.
 */
enum class UpdateState {
    INIT,
    STARTED,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    DOWNLOADING,
    DOWNLOADED,
    COMPLETED,
    FAILED,
}
