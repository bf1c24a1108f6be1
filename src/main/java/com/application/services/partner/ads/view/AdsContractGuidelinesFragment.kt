package com.application.services.partner.ads.view

/** The ad guidelines an outlet's ads follow. */
class AdsContractGuidelinesFragment : AdsContentListFragment() {
    override val kind: String = "guidelines"

    override fun observeStatus() = viewModel.status.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 2))
}

/** Loads the guidelines again. */
class ContractGuidelinesRetryAction(private val fragment: AdsContractGuidelinesFragment) : () -> Unit {
    override fun invoke() {
        fragment.load()
    }
}
