package payments.zomato.paymentkit.paymentspagev5.viewmodel

/** Where the payment options page's view model gets its data (the page, the wallets, the add/link/remove calls). */
interface PaymentOptionsFetcher
