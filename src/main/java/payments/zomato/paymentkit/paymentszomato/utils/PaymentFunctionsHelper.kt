package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument

object PaymentFunctionsHelper {
    /** The instrument the payment options page picked (its result's "payment_instrument"), or an empty one. */
    @JvmStatic
    fun getPaymentInstrument(intent: Intent): PaymentInstrument =
        intent.getSerializableExtra("payment_instrument") as? PaymentInstrument ?: PaymentInstrument()
}
