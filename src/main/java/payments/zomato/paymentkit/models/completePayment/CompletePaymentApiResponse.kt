package payments.zomato.paymentkit.models.completePayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to completing a payment (v2/sdk/complete_payment): 0 paid, 1 failed, with its status and messages. */
class CompletePaymentApiResponse(
    @Expose @SerializedName("status_code") val statusCode: Int? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("display_error_message") val displayErrorMessage: String? = null,
    @Expose @SerializedName("track_id") val trackId: String? = null,
) : Serializable
