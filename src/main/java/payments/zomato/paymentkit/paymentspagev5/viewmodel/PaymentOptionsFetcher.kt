package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService

/** Where the payment options page's view model gets its data (the page, the wallets, the add/link/remove calls). */
interface PaymentOptionsFetcher {
    val service: PaymentsV5ApiService
}
