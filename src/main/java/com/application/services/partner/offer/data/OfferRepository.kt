/*
 * Wraps OffersApi for the outlet currently stored in AppPreferences, which is read at each call.
 * Every call runs inside BaseRepo's safeApiCall, so callers get a Result and never a thrown
 * response.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewResponse
import com.application.services.partner.offer.ui.offertype.OfferTypesResponse
import com.application.services.partner.offer.ui.trackoffer.TrackOffersResponse

/** The offers module's calls for the outlet signed in to, each as a result (a failed call as its error). */
class OfferRepository(private val api: OffersApi) : BaseRepo() {
    /**
     * The outlet id is read here, at call time, so switching outlets changes later calls.
     */
    suspend fun getOfferTypes(): Result<OfferTypesResponse> = safeApiCall { api.getOfferTypes(AppPreferences.resId) }

    /**
     * The "res_id" key is removed from [params] so the outlet is sent only once, as the query
     * res_id.
     */
    suspend fun getOfferConfig(params: Map<String, String>): Result<OfferConfigV2Response> =
        safeApiCall { api.getOfferConfig(AppPreferences.resId, params - "res_id") }

    /**
     * As in getOfferConfig, any res_id in [params] is dropped in favour of the stored outlet.
     */
    suspend fun getOfferPreview(params: Map<String, String>): Result<OfferPreviewResponse> =
        safeApiCall { api.getOfferPreview(AppPreferences.resId, params - "res_id") }

    /**
     * The expression reads as (params - "res_id") + otp, so the typed OTP replaces any "otp" in
     * [params]. For example, {res_id=9, type=flat} with OTP "1234" becomes {type=flat, otp=1234}.
     */
    suspend fun activateOffer(params: Map<String, String>, otp: String?): Result<OfferPreviewResponse> =
        safeApiCall { api.activateOffer(AppPreferences.resId, params - "res_id" + ("otp" to otp)) }

    /**
     * Here [params] is passed as given; [filter] is left out of the query when null.
     */
    suspend fun getTrackedOffers(filter: String?, page: Int, params: Map<String, String>): Result<TrackOffersResponse> =
        safeApiCall { api.getTrackedOffers(AppPreferences.resId, filter, page, params) }

    /**
     * The body is built from scratch with just these two keys, so either value may be null.
     */
    suspend fun stopOffer(offerId: String?, otp: String?): Result<OfferPreviewResponse> =
        safeApiCall { api.stopOffer(AppPreferences.resId, mapOf("offer_id" to offerId, "otp" to otp)) }
}
