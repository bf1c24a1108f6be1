/*
 * Builds every ads view model from its requested class, in the order of the when's branches. All
 * of them share one lazily made AdsApi, and the two OTP-backed models each get their own
 * verification repository. A class that matches no branch throws IllegalArgumentException.
 */
package com.application.services.partner.ads.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the ads pages' view models, each on the ads service. */
class AdsViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Made on the first create call, then reused by every view model this factory instance builds.
     */
    private val api: AdsApi by lazy { RetrofitHelper.createService(AdsApi::class.java, "Zomato-Android-Merchant") }

    /**
     * The when yields a ViewModel, so the cast to T is unchecked. isAssignableFrom also matches
     * any supertype of a listed class, so the first such branch wins: asking for ViewModel itself
     * returns an AdsPreviewViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(AdsPreviewViewModel::class.java) -> AdsPreviewViewModel(api)
        modelClass.isAssignableFrom(AdsBudgetViewModel::class.java) -> AdsBudgetViewModel(api)
        modelClass.isAssignableFrom(AdsHistoryViewModel::class.java) -> AdsHistoryViewModel(api)
        // Its verification repository is built here for this model alone, not shared with
        // AdsCampaignViewModel's.
        modelClass.isAssignableFrom(AdsTrackingViewModel::class.java) -> AdsTrackingViewModel(
            api,
            GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")),
        )
        modelClass.isAssignableFrom(AdsHomeViewModel::class.java) -> AdsHomeViewModel(api)
        modelClass.isAssignableFrom(AdsContentViewModel::class.java) -> AdsContentViewModel(api)
        modelClass.isAssignableFrom(AdsCreateStatusViewModel::class.java) -> AdsCreateStatusViewModel(api)
        modelClass.isAssignableFrom(AdsCampaignViewModel::class.java) -> AdsCampaignViewModel(
            api, GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")),
        )
        else -> throw IllegalArgumentException("Unknown ads view model ${modelClass.name}")
    } as T
}
