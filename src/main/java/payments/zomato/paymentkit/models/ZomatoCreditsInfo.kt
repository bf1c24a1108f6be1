package payments.zomato.paymentkit.models

import java.io.Serializable

/** The user's account balance as a payment may use it; the cart's pay helper keeps it for its host. */
class ZomatoCreditsInfo : Serializable
