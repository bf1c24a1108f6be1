/*
 * Builds the offers module's view models, plus the replacement-offer tracking model, for a
 * ViewModelProvider. Each request is matched against a fixed list of classes, and the matching
 * model is built with its dependencies. One OfferRepository is shared by every offer model this
 * factory makes. Each model gets its own snippet curator, and each model that confirms steps with
 * an OTP gets its own verification repository and service. A class not in the list throws
 * IllegalArgumentException.
 */
package com.application.services.partner.offer.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.offer.data.OfferRepository
import com.application.services.partner.offer.data.OffersApi
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2ViewModel
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewViewModel
import com.application.services.partner.offer.ui.trackoffer.TrackOffersViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.HorizontalSelectionUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingApi
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingRepository
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the offers module's view models with their repository and helpers. */
class OfferViewModelFactory(context: Context) : ViewModelProvider.Factory {

    /**
     * Built on the first create that needs it and reused afterwards, so the config, preview and
     * tracking models from one factory share a single repository and API service.
     */
    private val repository by lazy {
        OfferRepository(RetrofitHelper.createService(OffersApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Builds a fresh curator on each call, so no two models share a parser or helper.
     */
    private fun snippetCurator() = SnippetCurator(MarkdownParser(), SnippetCuratorHelper())

    /**
     * The cast is unchecked, but isAssignableFrom makes it hold: the requested type is that
     * model's class or one of its supertypes. The first matching branch wins, so a request for a
     * supertype that two models share gets the earlier model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(OfferConfigV2ViewModel::class.java) -> OfferConfigV2ViewModel(
            repository,
            snippetCurator(),
            InputValidationUseCase(),
            RadioSelectionUseCase(),
            HorizontalSelectionUseCase(),
            HighlightUnselectedFieldsUseCase(),
        ) as T
        modelClass.isAssignableFrom(OfferPreviewViewModel::class.java) -> OfferPreviewViewModel(
            repository,
            GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")),
            snippetCurator(),
        ) as T
        // The OTP repository backs the stop confirmation. This model is the OTP sheet's, and it
        // sends the stop once the code is typed.
        modelClass.isAssignableFrom(TrackOffersViewModel::class.java) -> TrackOffersViewModel(
            repository,
            GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")),
        ) as T
        // The only model here that is built on its own repository rather than the shared one.
        modelClass.isAssignableFrom(ReplacementOfferTrackingViewModel::class.java) -> ReplacementOfferTrackingViewModel(
            ReplacementOfferTrackingRepository(RetrofitHelper.createService(ReplacementOfferTrackingApi::class.java, "Zomato-Android-Merchant")),
            GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")),
        ) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
