package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to removing a linked wallet: its status and message. */
class GsonGenericRemoveWalletResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable {

    /** The answer as the server wraps it. */
    class GsonGenericRemoveWalletResponseContainer(
        @Expose @SerializedName("response") val removeWalletResponse: GsonGenericRemoveWalletResponse? = null
    ) : Serializable
}
