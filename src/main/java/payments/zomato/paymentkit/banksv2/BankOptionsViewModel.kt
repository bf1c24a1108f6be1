package payments.zomato.paymentkit.banksv2

import androidx.lifecycle.ViewModel

/** The banks page's view model; only its merged observer's forwarder is called. */
class BankOptionsViewModel : ViewModel() {
    companion object {
        /** Hands an observed payment status the page could not resolve on to the observer's callback as it is. */
        @JvmStatic
        fun forwardUnknownStatus(status: Any?, callback: (Any?) -> Unit) = callback(status)
    }
}
