package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent
import com.google.gson.Gson
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument

object PaymentFunctionsHelper {
    /**
     * The instrument the payment options page picked (its result's "payment_instrument"; a card just added comes back
     * as its "saved_card", paid as a card by its id), or an empty one.
     */
    @JvmStatic
    fun getPaymentInstrument(intent: Intent): PaymentInstrument =
        intent.getSerializableExtra("payment_instrument") as? PaymentInstrument
            ?: (intent.getSerializableExtra("saved_card") as? ZCard)?.let {
                Gson().fromJson("""{"payment_method_type":"card","payment_method_id":"${it.cardId}"}""", PaymentInstrument::class.java)
            }
            ?: PaymentInstrument()
}
