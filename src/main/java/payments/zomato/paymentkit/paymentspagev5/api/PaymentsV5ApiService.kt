package payments.zomato.paymentkit.paymentspagev5.api

/** The payment options page's calls on the host's payments server; the page's view model makes none yet. */
interface PaymentsV5ApiService
