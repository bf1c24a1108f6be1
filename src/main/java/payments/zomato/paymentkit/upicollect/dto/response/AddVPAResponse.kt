package payments.zomato.paymentkit.upicollect.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import java.io.Serializable

/** The server's answer to adding a UPI id: its status and message, and the linked id. */
class AddVPAResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("upi_collect") val upiCollect: ZUPICollect? = null
) : Serializable {

    /** The answer as the server wraps it. */
    class Container(
        @Expose @SerializedName("response") val responseContainer: AddVPAResponse? = null
    ) : Serializable
}
