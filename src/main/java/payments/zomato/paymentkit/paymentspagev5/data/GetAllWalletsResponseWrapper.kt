package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The all-wallets call's answer: the wallet rows to update. */
class GetAllWalletsResponseWrapper(
    @Expose @SerializedName("items") val items: List<GetAllWalletsItem>? = null
) : Serializable
