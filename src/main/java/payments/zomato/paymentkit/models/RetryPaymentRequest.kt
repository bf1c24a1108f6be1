package payments.zomato.paymentkit.models

import java.io.Serializable

/** What the payments client hands back for retrying a failed payment with another method; the helper passes it on. */
class RetryPaymentRequest : Serializable
