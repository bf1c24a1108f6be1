package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to adding (or linking) a wallet: its status and message, the wallet, and what to do next. */
class GSONGenericAddWalletResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("wallet") val zWallet: ZWallet? = null,
    @Expose @SerializedName("action_item_data") val actionItemData: ActionItemData? = null,
) : Serializable {
    fun getzWallet(): ZWallet? = zWallet

    /** The answer as the server wraps it. */
    class GsonGenericAddWalletResponseContainer(
        @Expose @SerializedName("response") val addWalletResponse: GSONGenericAddWalletResponse? = null,
    ) : Serializable
}
