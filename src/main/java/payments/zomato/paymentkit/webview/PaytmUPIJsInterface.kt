package payments.zomato.paymentkit.webview

/**
 * The web page's bridge for a Paytm UPI payment; only the kit's deferred action's call is written:
 * the result the page hands back goes to [listener] on the main thread.
 */
class PaytmUPIJsInterface(var listener: ResultListener? = null) {

    interface ResultListener {
        fun onResult(result: String?)
    }

    companion object {
        @JvmStatic
        fun handleResult(jsInterface: PaytmUPIJsInterface?, result: String?) {
            jsInterface?.listener?.onResult(result)
        }
    }
}
