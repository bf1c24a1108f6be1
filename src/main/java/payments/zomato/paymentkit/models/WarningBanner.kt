package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A warning over the payment options (a method that is down): its text and colours. */
data class WarningBanner(
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
) : Serializable
