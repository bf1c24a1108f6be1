/*
 * Snippet type strings that the payments deserializer recognises and maps to its own snippet data
 * classes.
 */
package payments.zomato.paymentkit.deserializer

internal object LayoutTypes {

    const val PAYMENTS_SNIPPET_TYPE_1 = "payment_snippet_type_1"
    const val PAYMENTS_SNIPPET_TYPE_2 = "payment_snippet_type_2"
    const val PAYMENTS_SNIPPET_TYPE_3 = "payment_snippet_type_3"
    const val PAYMENTS_SNIPPET_TYPE_4 = "payment_snippet_type_4"
    const val PAYMENTS_SNIPPET_TYPE_5 = "payment_snippet_type_5"

}
