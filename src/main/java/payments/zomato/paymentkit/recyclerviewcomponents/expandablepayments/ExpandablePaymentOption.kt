package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/** An expandable payment option row of the payment page, as its tap hands it on. */
class ExpandablePaymentOption : Serializable
