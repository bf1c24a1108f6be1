package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved card to rename (the rename screen's "edit_card_request" extra, as JSON): its id, last four digits and name. */
class CardEditModel(
    @Expose @SerializedName("card_id") val cardID: Long,
    @Expose @SerializedName("card_last_four_digits") val cardLastFourDigits: String?,
    @Expose @SerializedName("card_name") val cardName: String?
) : Serializable

/** A rename sent to the server: the card and its new name. */
class CardEditRequest(val cardID: Long, val cardName: String)
