package payments.zomato.paymentkit.cards.recachecard.model

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

/**
 * What the CVV page is opened with: the saved card, the amount it is to pay (none when the CVV is only re-saved
 * for the card) and the flow that opened the page, as analytics names it.
 */
class CardRecacheModel(
    val zCard: ZCard,
    val amount: String? = null,
    val source: String? = null
) : Serializable
