package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ask for the user's default payment method for a cart: the method in use, the cart's amount, city and user. */
class DefaultPaymentMethodRequest(
    @Expose @SerializedName("payment_method_id") val paymentMethodId: String? = null,
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String? = null,
    @Expose @SerializedName("zomato_credits") val zomatoCredits: String? = null,
    @Expose @SerializedName("city_id") val cityId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("online_payment_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: HashMap<String, String>? = null,
    @Expose @SerializedName("should_retain_payment_method") val shouldRetainPaymentMethod: Boolean? = null
) : Serializable
