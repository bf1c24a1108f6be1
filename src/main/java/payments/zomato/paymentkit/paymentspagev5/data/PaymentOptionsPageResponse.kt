package payments.zomato.paymentkit.paymentspagev5.data

import java.io.Serializable

/** The payment options page as the server sends it; nothing reads its fields yet. */
class PaymentOptionsPageResponse : Serializable
