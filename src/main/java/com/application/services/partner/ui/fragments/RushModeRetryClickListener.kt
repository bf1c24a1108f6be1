package com.application.services.partner.ui.fragments

/** Retry on the rush mode screen's error view loads the page again. */
class RushModeRetryClickListener(private val fragment: RushModeActivationFragment) : (Int) -> Unit {
    override fun invoke(state: Int) {
        fragment.viewModel?.refreshStatus()
    }
}
