package payments.zomato.paymentkit.paymentspagev5.data

import java.io.Serializable

/** The payment options page's answer as the server wraps it; nothing reads its fields yet. */
class PaymentOptionsPageResponseWrapper : Serializable
