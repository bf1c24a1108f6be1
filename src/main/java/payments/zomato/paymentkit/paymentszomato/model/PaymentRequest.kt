package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** The payment a flow after make-payment (card tokenisation) is for: the host's business, its country and the order. */
class PaymentRequest(
    val serviceType: String? = null,
    val countryId: String? = null,
    val orderId: String? = null
) : Serializable
