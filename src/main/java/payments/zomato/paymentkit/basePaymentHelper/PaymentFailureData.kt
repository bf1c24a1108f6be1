package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A failed payment as the cart shows it: title, reason, the texts of its two ways on and the retry action. */
data class PaymentFailureData(
    val title: String?,
    val subtitle: String?,
    val tryAgain: String?,
    val differentMethod: String?,
    val retryAction: ActionItemData? = null
)
