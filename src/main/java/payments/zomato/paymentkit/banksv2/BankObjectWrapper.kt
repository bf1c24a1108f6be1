package payments.zomato.paymentkit.banksv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.banks.ZBank
import java.io.Serializable

/** The banks page's answer: the banks the user can pick. */
class BankObjectWrapper(
    @Expose @SerializedName("banks") val banks: List<ZBank>? = null
) : Serializable
