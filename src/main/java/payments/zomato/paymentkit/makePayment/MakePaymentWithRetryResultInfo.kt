package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.RetryPaymentRequest

/** A payment's result page's answer: paid, not known yet, to be retried with another method, or failed. */
sealed class MakePaymentWithRetryResultInfo {
    object Success : MakePaymentWithRetryResultInfo()
    object Unknown : MakePaymentWithRetryResultInfo()
    class RetryPayment(private val retryPaymentRequest: RetryPaymentRequest) : MakePaymentWithRetryResultInfo() {
        fun getRetryPaymentRequest(): RetryPaymentRequest = retryPaymentRequest
    }
    class Failure(val message: String?) : MakePaymentWithRetryResultInfo()
}

/** A payment made with retry, as the client ends it. */
class MakePaymentWithRetryCompleteInfo(val result: MakePaymentWithRetryResultInfo)
