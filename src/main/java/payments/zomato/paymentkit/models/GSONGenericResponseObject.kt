package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's plain answer to a payments call: its status and message. */
class GSONGenericResponseObject(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable {

    /** The answer as the server wraps it. */
    class GsonGenericResponseContainer(
        @Expose @SerializedName("response") val responseContainer: GSONGenericResponseObject? = null
    ) : Serializable
}
