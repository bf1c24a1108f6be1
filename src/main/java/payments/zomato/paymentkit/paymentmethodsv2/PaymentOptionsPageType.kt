package payments.zomato.paymentkit.paymentmethodsv2

/** How the payment options page opens: to manage the saved methods, or to pick one for a payment. */
enum class PaymentOptionsPageType {
    MANAGE,
    SELECT
}
