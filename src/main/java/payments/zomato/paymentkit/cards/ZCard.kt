package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A card saved to the user's payments account, by its id. */
class ZCard(
    @Expose @SerializedName("card_id") val cardId: Int = 0
) : Serializable
