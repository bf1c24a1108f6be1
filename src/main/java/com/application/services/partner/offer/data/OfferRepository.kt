package com.application.services.partner.offer.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewResponse
import com.application.services.partner.offer.ui.offertype.OfferTypesResponse

/** The offers module's calls, each as a result (a failed call as its error). */
class OfferRepository(private val api: OffersApi) : BaseRepo() {
    suspend fun getOfferTypes(): Result<OfferTypesResponse> = safeApiCall { api.getOfferTypes() }

    suspend fun getOfferConfig(params: Map<String, String>): Result<OfferConfigV2Response> =
        safeApiCall { api.getOfferConfig(params) }

    suspend fun getOfferPreview(params: Map<String, String>): Result<OfferPreviewResponse> =
        safeApiCall { api.getOfferPreview(params) }

    suspend fun activateOffer(params: Map<String, String>, otp: String?): Result<OfferPreviewResponse> =
        safeApiCall { api.activateOffer(params + ("otp" to otp)) }
}
