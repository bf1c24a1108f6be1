package com.application.services.partner.ui.fragments

/** The storage permission the page's screenshot watch needs was refused: the page, which can't be shown without it, is left. */
class PermissionGrantedCoroutine(private val fragment: WebViewSupportFragment) {
    fun run() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
