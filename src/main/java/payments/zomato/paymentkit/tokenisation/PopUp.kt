package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A popup of the card pages: its title, message and the texts of its two buttons. */
class PopUp(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("positive_button") val positiveButton: String? = null,
    @Expose @SerializedName("negative_button") val negativeButton: String? = null
) : Serializable
