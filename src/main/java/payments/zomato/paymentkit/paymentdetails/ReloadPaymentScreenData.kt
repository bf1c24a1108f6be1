package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action's data that reloads the payment options page with more post parameters ("a=1&b=2"). */
class ReloadPaymentScreenData(
    @Expose @SerializedName("post_body") val postBody: String? = null
) : Serializable
