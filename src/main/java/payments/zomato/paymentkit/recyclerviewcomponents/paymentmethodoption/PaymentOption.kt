package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method row of the options page: its id, type ("card", "upi", "wallet", ...), name and detail. */
data class PaymentOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
) : Serializable
