package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The order a payment is for, once made: its id, the payment's hash and the server's payment settings. */
class PostOrderPaymentRequest(
    @Expose @SerializedName("order_id") val orderId: String,
    @Expose @SerializedName("payment_hash") val paymentHash: String,
    @Expose @SerializedName("payments_config_params") val paymentsConfigParams: String
) : Serializable
