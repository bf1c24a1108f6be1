package payments.zomato.paymentkit.models

import java.io.Serializable

/** A saved card's pay-without-CVV flow as the server offers it; the cart's pay helper hands it to its host. */
class NoCvvDetailsData : Serializable
