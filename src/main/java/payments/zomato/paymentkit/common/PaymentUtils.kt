package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard

/** The payment kit's model conversions. */
object PaymentUtils {

    /** The saved card the add-card page handed back, as the kit's card; null when it carries no id. */
    @JvmStatic
    fun mapZomatoCardToZCard(card: ZomatoCard?): ZCard? = card?.cardId?.let { ZCard(it) }
}
