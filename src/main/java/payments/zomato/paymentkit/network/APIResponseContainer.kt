package payments.zomato.paymentkit.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payments answer of type [T] as the server wraps it. */
class APIResponseContainer<T>(
    @Expose @SerializedName("response") val responseContainer: T? = null
) : Serializable
