package payments.zomato.paymentkit.basePaymentHelper

/** What a tap on the cart's checkout button does next. */
enum class NextActionType {
    NONE, ADD_PHONE, ADD_PAYMENT, CHANGE_PAYMENT, PLACE_ORDER, SHOW_CANCEL_AND_PLACE_ORDER
}
