package payments.zomato.paymentkit.flowfactory.helper

import android.app.Activity
import android.content.Intent
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** The page that comes after a make-payment answer (card tokenisation), in the kit's full-page flow screen. */
class FlowNavigationHelper(activity: Activity, response: MakePaymentResponse, request: PaymentRequest) {
    val intent: Intent = Intent(activity, PaymentsFragmentContainerActivity::class.java)
        .putExtra("make_payment_response", response)
        .putExtra("payment_request", request)
}
