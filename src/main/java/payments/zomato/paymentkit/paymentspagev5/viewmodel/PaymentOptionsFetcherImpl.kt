package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService

/** The payment options page's data through the payments server's service. */
class PaymentOptionsFetcherImpl(override val service: PaymentsV5ApiService) : PaymentOptionsFetcher
