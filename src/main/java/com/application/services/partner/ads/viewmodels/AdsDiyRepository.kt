package com.application.services.partner.ads.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ads.models.network.ads.createads.CreateAdsRequest
import com.application.services.partner.utils.LiveEvent

/**
 * What the ads pages of one ads home share: the home's selected tab, and the campaign whose
 * details a page asks the others to load again. One instance per host fragment (its view model).
 */
class AdsDiyRepository : ViewModel() {

    val selectedTab = MutableLiveData<Int>()

    val refreshEvent = LiveEvent<String?>()

    /** The ad being booked, which the billing page books (a renewal names the campaign it renews). */
    var createAdsRequest: CreateAdsRequest? = null

    companion object {
        /** The shared state of [host]'s pages, made on first use. */
        @JvmStatic
        fun getInstance(host: Fragment): AdsDiyRepository = ViewModelProvider(host)[AdsDiyRepository::class.java]

        /** The ads home's own name for [getInstance]: its state, made as the home opens. */
        @JvmStatic
        fun create(host: Fragment): AdsDiyRepository = getInstance(host)
    }
}
