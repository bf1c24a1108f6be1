package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.response.cvvscreen.CardCvvDetails
import payments.zomato.paymentkit.models.NoCvvDetailsData
import java.io.Serializable

/** A card saved to the user's payments account, by its id, with its CVV page when the card asks for its CVV again, and
 * its pay-without-CVV flow when the server offers one. */
class ZCard(
    @Expose @SerializedName("card_id") val cardId: Int = 0,
    @Expose @SerializedName("cvv_details") val cardCvvDetails: CardCvvDetails? = null,
    @Expose @SerializedName("no_cvv_details") val noCvvDetailsData: NoCvvDetailsData? = null
) : Serializable
