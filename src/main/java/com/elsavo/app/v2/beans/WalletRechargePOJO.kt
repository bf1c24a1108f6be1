package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A wallet recharge's answer: the payment to make for it, or the server's reason it can't be made. */
data class WalletRechargePOJO(@SerializedName("response") val response: WalletRechargeResponse? = null) {
    fun response(): WalletRechargeResponse? = response
}

data class WalletRechargeResponse(
    @SerializedName("PaymentGuid") val paymentGuid: String? = null,
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null,
) {
    fun paymentGuid(): String? = paymentGuid

    fun amount(): Double? = amount

    fun errorMessage(): String? = errorMessage
}
