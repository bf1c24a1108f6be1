package com.application.services.partner.promos.view

import com.application.services.partner.ads.view.AdsContentListFragment
import com.application.services.partner.ads.view.AdsLiveDataObserver

/** The terms of the ad contract an outlet signs when it books ads. */
class CampaignContractFragment : AdsContentListFragment() {
    override val kind: String = "contract"

    override fun observeStatus() = viewModel.status.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 10))
}

/** Loads the contract's terms again. */
class CampaignContractRetryAction(private val fragment: CampaignContractFragment) : () -> Unit {
    override fun invoke() {
        fragment.load()
    }
}
