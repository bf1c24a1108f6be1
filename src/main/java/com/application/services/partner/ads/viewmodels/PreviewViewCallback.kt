package com.application.services.partner.ads.viewmodels

/** The ad preview page, told which preview page shows and whether it is the last one (the tutorial's end). */
interface PreviewViewCallback {
    fun updateTutorialState(position: Int, isVisible: Boolean)
}
