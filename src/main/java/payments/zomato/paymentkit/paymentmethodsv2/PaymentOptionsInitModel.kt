package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import java.io.Serializable

/** What the payment options page opens with: manage or pick, the payment it is for, and whether the retry flow opened it. */
class PaymentOptionsInitModel(
    val pageType: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    val isFromRetryFlow: Boolean? = null
) : Serializable
