package payments.zomato.paymentkit.basePaymentHelper

import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData

/** The cart button's checkout side (amount, pay action): the same server model as the retry sheet's. */
typealias CartButtonRightButtonData = CheckoutButtonData.RightButtonData

/** The cart button's payment side (the instrument picked, tapped to change it): the same server model as the retry sheet's. */
typealias PaymentMethodButton = CheckoutButtonData.LeftButtonData
