package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a card call (removing a saved card): its status and message. */
class CardResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable
