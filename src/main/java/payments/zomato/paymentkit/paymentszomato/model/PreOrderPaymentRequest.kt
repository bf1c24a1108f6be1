package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment's details known before its order is made: amount, user, city, promo, balance and gateway settings. */
class PreOrderPaymentRequest(
    @Expose @SerializedName("amount") val amount: String,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("city_id") val cityId: String? = null,
    @Expose @SerializedName("city_name") val cityName: String? = null,
    @Expose @SerializedName("promocode") val promocode: String? = null,
    @Expose @SerializedName("user_email") val userEmail: String? = null,
    @Expose @SerializedName("zomato_credits") val zomatoCredits: String? = null,
    @Expose @SerializedName("gateway_info") val gatewayInfo: String? = null,
    @Expose @SerializedName("mandate_registration") val mandateRegistration: String? = null,
    @Expose @SerializedName("mandate_config") val mandateConfig: String? = null
) : Serializable
