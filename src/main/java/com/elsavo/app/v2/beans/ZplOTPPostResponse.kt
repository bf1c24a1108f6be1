package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** What a pay-later order's OTP check did: the order it placed, if it placed one. */
data class ZplOTPPostResponse(
    @SerializedName("PlaceOrderResponse") val placeOrderResponse: PlaceOrderResponse? = null,
)
