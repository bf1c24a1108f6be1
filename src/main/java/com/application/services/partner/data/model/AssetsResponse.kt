/*
 * Groups the modal, banner, lottie and aerobar lists from one assets response. Each list defaults
 * to null, so a missing key gives null rather than an empty list.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.AerobarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AssetsResponse(
    @Expose @SerializedName("modals") val modals: List<InAppModalData>? = null,
    @Expose @SerializedName("banners") val banners: List<BannerResponse>? = null,
    @Expose @SerializedName("lotties") val lotties: List<LottieResponse>? = null,
    @Expose @SerializedName("aerobars") val aerobars: List<AerobarData>? = null
)
