package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.promos.databinding.AdsCreateBillingBinding
import com.application.services.partner.zmfeaturepromos.R

/**
 * The billing step of booking an ad: what is booked (the ads home's [AdsDiyRepository.createAdsRequest]),
 * and the pay button, shown and enabled once the page's confirm text arrives.
 */
open class AdsCreateBillingFragment : AdsBaseFragment() {

    var binding: AdsCreateBillingBinding? = null

    override val layoutId: Int
        get() = R.layout.ads_create_billing

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        binding = AdsCreateBillingBinding.bind(view)
        val repository = diyRepository ?: getDiyHomeFragment()?.let { AdsDiyRepository.getInstance(it) }
        diyRepository = repository
        binding?.summary?.text = summary(repository)
    }

    /** What the page books: a renewal names the campaign it renews. */
    open fun summary(repository: AdsDiyRepository?): String? =
        repository?.createAdsRequest?.campaignId?.let { getString(R.string.ads_billing_renewal, it) }
            ?: getString(R.string.ads_billing_new)

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

/** The billing step of renewing a campaign the outlet ran (the request names it). */
class AdsRenewCreateBillingFragment : AdsCreateBillingFragment()
