package payments.zomato.paymentkit.promoforward.viewmodels

import androidx.lifecycle.ViewModel

/** The multiple-eligible-promos page's view model; only its merged observer's forwarder is called. */
class MultipleEligibleViewModel : ViewModel() {
    companion object {
        /** Hands an observed payment status the page could not resolve on to the observer's callback as it is. */
        @JvmStatic
        fun forwardUnknownStatus(status: Any?, callback: (Any?) -> Unit) = callback(status)
    }
}
