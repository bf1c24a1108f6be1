package com.application.services.partner.base

import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The growth tab's service: the outlet's growth cards (promos, ads, offers) and links. */
interface GrowthHomeApi {
    @GET("merchant-app/growth/home")
    suspend fun getGrowthHome(@Query("res_id") resId: String): GrowthHomeResponse
}

/** The growth tab: its feature cards and its links (each a title, subtitle and the link a tap opens). */
data class GrowthHomeResponse(
    val cards: List<GrowthCardBody>? = null,
    val links: List<GrowthHomeLink>? = null,
)

data class GrowthHomeLink(
    val title: String? = null,
    val subtitle: String? = null,
    val deeplink: String? = null,
)
