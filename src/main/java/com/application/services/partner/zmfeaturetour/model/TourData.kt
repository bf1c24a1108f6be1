package com.application.services.partner.zmfeaturetour.model

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The tour's banner (shown on the home's intro, the order screen and the go-online sheet). */
data class TourBanner(
    @SerializedName("imageUrl") @Expose
    val imageUrl: String? = null,
)

/**
 * The product tour as the server sends it for an outlet: its steps in order, the step "get
 * started" opens, whether the outlet is already onboarded (live), and the sample outlet, menu
 * and order the simulated screens show.
 */
class TourResponse(
    @SerializedName("steps") @Expose
    val steps: List<TourStep>? = null,
    @SerializedName("startKey") @Expose
    val startKey: String? = null,
    @SerializedName("isOnboarded") @Expose
    val isOnboarded: Boolean? = null,
    @SerializedName("banner") @Expose
    val banner: TourBanner? = null,
    @SerializedName("resData") @Expose
    val resData: TourResData? = null,
    @SerializedName("menuData") @Expose
    val menuData: TourMenuData? = null,
    @SerializedName("orderDetails") @Expose
    val orderDetails: TourOrderDetails? = null,
) : BaseResponse()
