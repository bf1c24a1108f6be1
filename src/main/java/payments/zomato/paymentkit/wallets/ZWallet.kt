package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wallet linked to the user's payments account: its type (the provider) and id. */
class ZWallet(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("wallet_id") val wallet_id: String? = null,
) : Serializable
