package payments.zomato.paymentkit.paymentmethodsv2

/** The payment options page's helpers. */
object Utils {

    /** An action the page hands on: its [type] and [data] (the action's own model). */
    data class ActionDataWrapper(val type: String?, val data: Any? = null)
}
