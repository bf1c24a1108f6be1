package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import java.io.Serializable

/**
 * What the payment options page opens with: manage or pick, the payment it is for, whether the retry flow opened it,
 * and the headers its calls send.
 */
class PaymentOptionsInitModel(
    val pageType: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    val isFromRetryFlow: Boolean? = null
) : Serializable {
    /** The payment headers (package, version) the page's calls send. */
    var headerMap: HashMap<String, String>? = null
}
