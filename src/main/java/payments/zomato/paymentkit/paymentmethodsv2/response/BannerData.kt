package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

/** A banner of the payment methods page, as its tap hands it on. */
class BannerData : Serializable
