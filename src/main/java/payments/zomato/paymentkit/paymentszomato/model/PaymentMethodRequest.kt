package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payment a method is asked for: the cart's city, and the "apply Zomato balance" parameters the options page
 * adds to it ("{a=1, b=2}"). The cart's pay helper (basePaymentHelper) fills it.
 */
class PaymentMethodRequest(
    @Expose @SerializedName("city_id") val cityId: String? = null,
    @Expose @SerializedName("apply_zomato_balance_data") var applyZomatoBalanceData: String? = null
) : Serializable
