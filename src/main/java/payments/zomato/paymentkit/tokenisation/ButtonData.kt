package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text button of the card pages: its title, icon and colour. */
class ButtonData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("icon") val icon: String? = null,
    @Expose @SerializedName("color") val color: String? = null
) : Serializable
