package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A card as the add-card page hands it back: the id the server saved it under. */
class ZomatoCard(
    @Expose @SerializedName("card_id") val cardId: Int? = null
) : Serializable
