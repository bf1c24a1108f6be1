package payments.zomato.paymentkit.models

import java.io.Serializable

/** An app the payments page hands the payment to (a UPI app): its package and the intent's uri. */
class PackageIntentData(val packageName: String? = null, val uri: String? = null) : Serializable
