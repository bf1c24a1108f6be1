/*
 * Shows the status of the campaigns a booking created. The request id and campaign ids come from
 * the arguments into page-held LiveData and are passed to
 * AdsCreateStatusViewModel.fetchCampaignStatus. The view model's campaign list fills a history
 * list, while its status LiveData drives an observer bound to this page.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.viewmodels.AdsCreateStatusViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsHistoryVR
import com.application.services.partner.promos.databinding.AdsContentListBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * After booking ads: the campaigns the booking ([requestId]) created ([campaignIds]), as they now
 * stand; a failed load offers a retry with the ids the page then holds.
 */
class AdsCampaignCreationStatusFragment : AdsBaseFragment() {

    var binding: AdsContentListBinding? = null
    lateinit var adsCreateStatusVM: AdsCreateStatusViewModel
    /**
     * Held on the fragment, not the view model, so these outlive the page's view for as long as
     * the fragment itself lives, such as while it sits in the back stack.
     */
    val requestId = MutableLiveData<String?>()
    val campaignIds = MutableLiveData<List<String>?>()
    val mAdapter = ListAdapter(listOf(AdsHistoryVR()))

    override val layoutId: Int
        get() = R.layout.ads_content_list

    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        binding = AdsContentListBinding.bind(view)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        adsCreateStatusVM = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance()))[AdsCreateStatusViewModel::class.java]
        // The arguments seed the ids only when nothing is held yet, so a later view reuses
        // whatever the page then holds.
        if (requestId.value == null) requestId.value = arguments?.getString(ARG_REQUEST_ID)
        if (campaignIds.value == null) campaignIds.value = arguments?.getStringArrayList(ARG_CAMPAIGN_IDS)
        adsCreateStatusVM.campaigns.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        adsCreateStatusVM.status.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 0))
        // Runs on every view creation, so coming back to the page loads the statuses again.
        adsCreateStatusVM.fetchCampaignStatus(requestId.value, campaignIds.value)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_REQUEST_ID = "request_id"
        const val ARG_CAMPAIGN_IDS = "campaign_ids"
    }
}
