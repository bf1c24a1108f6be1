package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An "open_select_payment_methods" action's payload. */
class OpenSelectPaymentsPageData(
    @Expose @SerializedName("is_from_retry_flow") val isFromRetryFlow: Boolean? = null
) : Serializable
