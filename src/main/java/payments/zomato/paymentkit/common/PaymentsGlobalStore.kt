package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.tracking.PaymentsTrackingImpl

/**
 * What the host app hands the payment kit once (its payments server, tracker and network service), and the
 * retry page type the retry sheet sends back with its next fetch.
 */
object PaymentsGlobalStore {
    @JvmStatic
    var globalEnvironmentData: PaymentsEnvironmentData? = null

    @JvmStatic
    var globalTrackingImpl: PaymentsTrackingImpl? = null

    @JvmStatic
    var globalService: PaymentsGlobalService? = null

    /** The host's saved-card service (a card's CVV saved again, a payment with it). */
    @JvmStatic
    var globalWincellarService: WincellarService? = null

    /** The host's business the payments are for, as the kit's analytics name it. */
    @JvmStatic
    var globalServiceType: String? = null

    /** The country the host's payments are made in. */
    @JvmStatic
    var globalCountryId: String? = null

    /** The host app's side of the kit (login, action resolving, the payment client). */
    @JvmStatic
    var paymentSdkCommunicator: PaymentSdkCommunicator? = null

    /** The page type of the last retry page shown; cleared when the sheet closes or checks out. */
    @JvmStatic
    var retryPageTypeValue: String? = null
}

/** The host's payments server (the kit's v2/sdk/ calls are made under it), as the host has it set when it is read. */
class PaymentsEnvironmentData(private val baseUrlOf: () -> String?) {
    val paymentsBaseUrl: String? get() = baseUrlOf()
}
