package com.application.services.partner.promos.network

import com.application.services.partner.promos.models.network.CreatePromoResponse
import com.application.services.partner.promos.models.network.deliverypromos.CreatePromoRequest
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoListResponse
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoResult
import com.application.services.partner.promos.models.network.deliverypromos.PromoActionRequest
import com.application.services.partner.promos.models.network.deliverypromos.PromoActionsResponse
import com.application.services.partner.promos.models.network.deliverypromos.PromoTypesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The delivery promos service: the outlet's promos, the types it may create and the actions on a running promo. */
interface PromoApi {

    /** The outlet's promos. */
    @GET("merchant-app/promos/list")
    suspend fun getPromos(@Query("res_id") resId: String): DeliveryPromoListResponse

    /** The promo types the outlet may create, with the intro shown before its first promo. */
    @GET("merchant-app/promos/types")
    suspend fun getPromoTypes(@Query("res_id") resId: String): PromoTypesResponse

    /** The actions the outlet may take on one of its promos. */
    @GET("merchant-app/promos/actions")
    suspend fun getPromoActions(@Query("res_id") resId: String, @Query("promo_id") promoId: String): PromoActionsResponse

    /** Creates a promo of the outlet. */
    @POST("merchant-app/promos/create")
    suspend fun createPromo(@Query("res_id") resId: String, @Body request: CreatePromoRequest): CreatePromoResponse

    /** Pauses, resumes or cancels a promo, once the OTP confirms it. */
    @POST("merchant-app/promos/action")
    suspend fun sendAction(@Query("res_id") resId: String, @Body request: PromoActionRequest): DeliveryPromoResult
}
