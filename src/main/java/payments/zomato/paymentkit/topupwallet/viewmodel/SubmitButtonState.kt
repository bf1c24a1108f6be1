package payments.zomato.paymentkit.topupwallet.viewmodel

/** What the top-up page's submit button does now: pick a way to pay first, or add the money with the one picked. */
enum class SubmitButtonState { ADD_PAYMENT_METHOD, ADD_MONEY }
