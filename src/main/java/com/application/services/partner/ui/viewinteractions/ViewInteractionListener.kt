package com.application.services.partner.ui.viewinteractions

/**
 * A screen that may consume the back press before its host handles it. Screens override one of
 * the names below; each default hands on to the next, so a caller of any name reaches the one
 * that is overridden.
 */
interface ViewInteractionListener {
    fun onBackPressed(): Boolean = false

    fun handleBackPress(): Boolean = onBackPressed()

    fun handleBackPressed(): Boolean = handleBackPress()

    fun consumesBackPress(): Boolean = handleBackPressed()

    fun consumeBackPress(): Boolean = consumesBackPress()

    fun onBackRequested(): Boolean = consumeBackPress()

    fun onBackClicked() {
        onBackRequested()
    }
}
