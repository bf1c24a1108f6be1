package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to linking a wallet: its status and message, and the linked wallet. */
class GsonGenericLinkWalletResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("wallet") val wallet: ZWallet? = null
) : Serializable {

    /** The answer as the server wraps it. */
    class GsonGenericLinkWalletResponseContainer(
        @Expose @SerializedName("response") val linkWalletResponse: GsonGenericLinkWalletResponse? = null
    ) : Serializable
}
