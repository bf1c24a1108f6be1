package com.application.services.partner.ui.viewmodels

/** Whether a refresh was asked for by the user or started by a timer. */
enum class RefreshType {
    PULL_TO_REFRESH,
    AUTO_REFRESH,
}
