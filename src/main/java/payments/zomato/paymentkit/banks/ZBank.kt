package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bank saved to the user's payments account, and how it pays ("netbanking" or "bank_transfer"). */
class ZBank(
    @Expose @SerializedName("type") val type: String = ""
) : Serializable
