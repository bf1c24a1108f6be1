package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment options page's answer as the server wraps it. */
class PaymentOptionsPageResponseWrapper(
    @Expose @SerializedName("response") val response: PaymentOptionsPageResponse? = null
) : Serializable
