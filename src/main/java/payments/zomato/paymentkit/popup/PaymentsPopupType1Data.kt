package payments.zomato.paymentkit.popup

import java.io.Serializable

/** A payment popup of type 1, as its view shows it; its buttons hand their own data to the view's listener. */
class PaymentsPopupType1Data : Serializable
