package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payment a method is asked for: the amount and its text, the cart's city, the paying user, the cart's extras,
 * and the "apply Zomato balance" parameters the options page adds to it ("{a=1, b=2}"). The cart's pay helper
 * (basePaymentHelper) fills it.
 */
class PaymentMethodRequest(
    @Expose @SerializedName("city_id") val cityId: String? = null,
    @Expose @SerializedName("apply_zomato_balance_data") var applyZomatoBalanceData: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("online_payment_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: HashMap<String, String>? = null,
    @Expose @SerializedName("mandate_registration") val mandateRegistration: String? = null,
    @Expose @SerializedName("business_features") val businessFeatures: String? = null
) : Serializable
