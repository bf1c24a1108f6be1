package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.ViewModel

/** The payment options page's view model; only its merged observers' forwarders are called. */
class PaymentOptionsViewModel : ViewModel() {
    companion object {
        /** Hands an observed payment status the page could not resolve on to the observer's callback as it is. */
        @JvmStatic
        fun forwardUnknownStatus(status: Any?, callback: (Any?) -> Unit) = callback(status)

        /** Hands an observed retry answer on to the observer's callback as it is. */
        @JvmStatic
        fun forwardRetryResponse(response: Any?, callback: (Any?) -> Unit) = callback(response)
    }
}
