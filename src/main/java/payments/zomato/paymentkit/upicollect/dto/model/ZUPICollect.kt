package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A UPI id (VPA) linked to the user's payments account, by its id. */
class ZUPICollect(
    @Expose @SerializedName("vpa_id") val vpaID: Int = 0
) : Serializable
