package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment options page's header: its title and subtitle. */
data class Header(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
) : Serializable
