package payments.zomato.paymentkit.common

import android.content.Context

object PaymentHeaders {
    /** The headers the kit's own calls carry besides the network kit's: the host app's package and version. */
    @JvmStatic
    fun getPaymentSpecificHeaders(context: Context): HashMap<String, String> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return hashMapOf(
            "x-app-package" to context.packageName,
            "x-app-version" to (info.versionName ?: "")
        )
    }
}
