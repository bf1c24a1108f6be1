package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.text.TextData

/** The host's answer to placing the cart's order: its status and message, the order and the payment to make for it. */
interface PlaceOrderResponse {
    fun getStatus(): String?
    fun getMessage(): String?
    fun getOrderID(): String?
    fun getPaymentHash(): String?
    fun getPaymentsConfigParams(): String?
    fun getPaymentFailureData(): OrderPaymentFailureData?
}

/** The failure the server describes with a refused order: a title and a line under it. */
interface OrderPaymentFailureData {
    fun getTitle(): TextData?
    fun getSubtitle1(): TextData?
}

/** The host's answer to polling an order's payment status; its message says why it did not go through. */
interface PaymentStatusResponse {
    fun getMessage(): String?
}
