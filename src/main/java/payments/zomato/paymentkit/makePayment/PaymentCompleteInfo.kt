package payments.zomato.paymentkit.makePayment

import java.io.Serializable

/** How a payment ended, as the payments client tells it. */
enum class PaymentCompleteStatus { success, pending, failed, unknown }

/** A payment's end: its status and the client's message. */
class PaymentCompleteInfo(
    private val status: PaymentCompleteStatus,
    private val message: String? = null
) : Serializable {
    fun getStatus(): PaymentCompleteStatus = status
    fun getMessage(): String? = message
}
