package com.application.services.partner.offer.data

import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewResponse
import com.application.services.partner.offer.ui.offertype.OfferTypesResponse
import com.application.services.partner.offer.ui.trackoffer.TrackOffersResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The offers module's backend (each call for the outlet [resId]): the kinds of offer, an offer's config form, its preview and its activation. */
interface OffersApi {
    /** The kinds of offer the outlet can set up, with their charges. */
    @GET("merchant-app/growth/offers/types")
    suspend fun getOfferTypes(@Query("res_id") resId: String): OfferTypesResponse

    /** The config form of the offer the link's parameters name (its type, construct, segment...). */
    @GET("merchant-app/growth/offers/config-v2")
    suspend fun getOfferConfig(@Query("res_id") resId: String, @QueryMap params: Map<String, String>): OfferConfigV2Response

    /** The preview of the offer configured with these parameters. */
    @GET("merchant-app/growth/offers/preview-v2")
    suspend fun getOfferPreview(@Query("res_id") resId: String, @QueryMap params: Map<String, String>): OfferPreviewResponse

    /** Activates the previewed offer; [body] holds its parameters and the OTP the merchant typed. */
    @POST("merchant-app/growth/offers/activate")
    suspend fun activateOffer(@Query("res_id") resId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): OfferPreviewResponse

    /** A page ([page], from 0) of the outlet's offers to track, those of [filter] (all when empty), with the sheet's picks in [params]. */
    @GET("merchant-app/growth/offers/track")
    suspend fun getTrackedOffers(@Query("res_id") resId: String, @Query("filter") filter: String?, @Query("page") page: Int, @QueryMap params: Map<String, String>): TrackOffersResponse

    /** Stops the outlet's offer [body] names ("offer_id"), confirmed with the OTP the merchant typed ("otp"). */
    @POST("merchant-app/growth/offers/stop")
    suspend fun stopOffer(@Query("res_id") resId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): OfferPreviewResponse
}
