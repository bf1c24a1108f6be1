package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wallet linked to the user's payments account: its type (the provider) and id. */
class ZWallet(
    @Expose @SerializedName("type") val type: String = "",
    @Expose @SerializedName("wallet_id") val wallet_id: Int = 0,
) : Serializable
