package com.application.services.partner.promos.view

import com.application.services.partner.ads.view.AdsContentListFragment
import com.application.services.partner.ads.view.AdsLiveDataObserver

/** The ads FAQ: questions, each opening on its answer. */
class FAQFragment : AdsContentListFragment() {
    override val kind: String = "faq"

    override fun observeStatus() = viewModel.status.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 12))
}

/** Loads the FAQ again. */
class FAQRetryAction(private val fragment: FAQFragment) : () -> Unit {
    override fun invoke() {
        fragment.load()
    }
}
