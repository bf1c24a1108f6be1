package payments.zomato.paymentkit.common

/** The host app's configuration as the payment kit reads it (PaymentSdkCommunicator.appConfig). */
class AppConfigState
