package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

/** The payment's side of a cart helper's views; the pay helper draws the payment section through its host. */
class PaymentViewImpl
