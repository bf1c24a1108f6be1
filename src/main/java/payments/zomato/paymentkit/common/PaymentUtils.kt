package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.models.PaymentInstrument

/** The payment kit's model conversions. */
object PaymentUtils {

    /** The saved card the add-card page handed back, as the kit's card; null when it carries no id. */
    @JvmStatic
    fun mapZomatoCardToZCard(card: ZomatoCard?): ZCard? = card?.cardId?.let { ZCard(it) }

    /** The checkout button's action text: the server's, else paying with the method picked, else placing the order. */
    @JvmStatic
    fun getCtaCheckoutText(paymentInstrument: PaymentInstrument?, serverText: String?): String =
        serverText?.takeIf { it.isNotEmpty() }
            ?: paymentInstrument?.getDescription()?.takeIf { it.isNotEmpty() }
                ?.let { ResourceUtils.getString(R.string.payments_pay_using, it) }
            ?: ResourceUtils.getString(R.string.payments_place_order)
}
