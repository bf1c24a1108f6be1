package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bank saved to the user's payments account: how it pays ("netbanking" or "bank_transfer") and its name. */
class ZBank(
    @Expose @SerializedName("type") val type: String = "",
    @Expose @SerializedName("bank_name") val bankName: String? = null
) : Serializable
