package payments.zomato.paymentkit.cards.utils

import com.google.gson.Gson

/** The kit's saved-card helpers. */
class ZCardUtils {
    companion object {
        /** Reads [json] as a [clazz]. */
        fun <T> objectify(json: String, clazz: Class<T>): T = Gson().fromJson(json, clazz)
    }
}
