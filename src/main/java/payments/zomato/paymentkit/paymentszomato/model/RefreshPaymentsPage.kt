package payments.zomato.paymentkit.paymentszomato.model

/** The event key under which the open payment options page is asked to load its page again. */
object RefreshPaymentsPage
