package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A card call's answer as the server wraps it: its status ("success", "failed") and message, and a card saved, its id. */
class GenericResponseContainer(
    @Expose @SerializedName("response") val responseContainer: GenericResponse? = null
) {
    class GenericResponse(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("card_id") val cardId: Int? = null,
    )
}
