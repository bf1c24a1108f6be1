package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The consent to save (secure) the card: the check box's text and whether it starts ticked. */
class CardConsentToken(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("pretick") val pretick: Boolean? = null
) : Serializable
