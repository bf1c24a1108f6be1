package com.application.services.partner.base.models

import com.google.gson.annotations.SerializedName

/** A payment the backend asks the app to take (an ad booked): what for, how much, from whom, and its token. */
data class PaymentInfo(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("offer_id") val offerId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("token") val token: Any? = null,
    @SerializedName("notes") val notes: String? = null,
)
