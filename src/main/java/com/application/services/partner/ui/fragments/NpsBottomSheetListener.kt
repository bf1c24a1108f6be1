package com.application.services.partner.ui.fragments

/** Told when the NPS sheet closes, however it was closed; nothing by default. */
open class NpsBottomSheetListener {
    open fun onSheetDismissed() {}
}
