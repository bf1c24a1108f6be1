package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's page asking to save a card as a token: its title, subtitle and the opt-in button (with its action). */
class FullPageOptInData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
