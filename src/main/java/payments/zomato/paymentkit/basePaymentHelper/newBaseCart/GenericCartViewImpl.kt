package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

/** The cart's side of a cart helper's views; the pay helper draws the cart button through its host. */
class GenericCartViewImpl
