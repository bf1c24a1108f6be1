package payments.zomato.paymentkit.paymentszomato.model

/** The event key under which the retry sheet is asked to load its page again (with a new request as the data). */
object RefreshRetryV2Bottomsheet
