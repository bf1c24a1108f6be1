/*
 * Stand-in backend (see StubServer): the refund sheet -- the refunds offered for an order (its whole
 * total, half of it, a promo for a tenth, or an amount typed up to the total) and the refund an outlet gives
 * or refuses. State: the outcome of each order, settled once. The orders themselves are
 * PartnerOrdersRoutes', which registers these endpoints with its order lookup (id and total, for the caller).
 */
package stubserver

fun partnerRefundRoutes(server: StubServer, orderOf: StubServer.(StubServer.Call, String?) -> Pair<String, Double>) {
    // order id -> the refund given ("₹amount as reason") or "no refund"
    val outcomes = HashMap<String, String>()

    fun settledCheck(id: String) {
        outcomes[id]?.let { throw StubServer.ApiError(409, "Order $id is already settled: $it") }
    }

    server.get("merchant-app/orders/refund-info") { call ->
        if (call.param("order_id").isNullOrBlank()) throw StubServer.ApiError(400, "A refund names its order")
        val (id, total) = orderOf(call, call.param("order_id"))
        settledCheck(id)
        fun option(key: String, title: String, amount: Int, source: String) =
            mapOf("id" to key, "title" to "₹$amount", "subtitle" to title, "label" to title, "amount" to amount, "source_type" to source)
        json(mapOf(
            "header_title" to "Delight your customer",
            "title" to "Order $id: ₹%.2f".format(total),
            "subtitle" to "Pick a refund for the customer, or type an amount up to the order's total",
            "amount_prefix" to "₹",
            "refund_input" to mapOf("hint" to "Amount, at most ₹${total.toInt()}"),
            "custom_amount" to "Or refund another amount",
            "confirm_button" to mapOf("text" to "Refund"),
            "no_refund_button" to mapOf("text" to "No refund"),
            "options" to listOf(
                option("full", "Full refund", total.toInt(), "SOURCE"),
                option("half", "Half refund", (total / 2).toInt(), "SOURCE"),
                option("promo", "Promo for the next order", (total / 10).toInt(), "PROMO"),
            ),
        ))
    }

    server.post("merchant-app/orders/refund") { call ->
        val (id, total) = orderOf(call, call.param("order_id"))
        settledCheck(id)
        val amount = call.param("amount")?.let { it.toIntOrNull() ?: throw StubServer.ApiError(400, "Amount $it is no number") }
        if (amount != null && (amount <= 0 || amount > total)) {
            throw StubServer.ApiError(400, "A refund is more than ₹0 and at most the order's ₹%.2f".format(total))
        }
        val reason = call.param("reason")
        val outcome = amount?.let { "₹$it as ${reason ?: "Refund"}" } ?: ("no refund" + (reason?.let { ": $it" } ?: ""))
        outcomes[id] = outcome
        json(mapOf(
            "reason" to (if (amount != null) reason ?: "Refund" else "No refund"),
            "dialog" to mapOf("title" to "Order $id settled", "message" to "Recorded: $outcome", "positive_button" to mapOf("text" to "OK")),
        ))
    }
}
