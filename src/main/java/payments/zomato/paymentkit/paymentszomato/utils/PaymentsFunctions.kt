package payments.zomato.paymentkit.paymentszomato.utils

/** The payment client the host app makes for a service (PaymentSdkCommunicator.getPaymentsClient), which the cart's pay helper calls. */
interface PaymentsFunctions
