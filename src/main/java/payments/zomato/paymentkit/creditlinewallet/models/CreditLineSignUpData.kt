package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The credit-line wallet's sign-up page as the server sends it: its title, what the credit line offers and the button's text. */
class CreditLineSignUpData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("button_text") val buttonText: String? = null
) : Serializable
