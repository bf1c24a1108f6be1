package com.application.services.partner.ui.fragments

/** The page under the delivery switch-off sheet: it reloads when asked to and when the sheet goes. */
interface AdminStatusSheetListener {
    fun onRetry()

    fun onRefresh()

    fun onSheetDismissed() = onRefresh()
}
