/*
 * Stand-in backend (see StubServer): the payment kit -- the payment options page (the user's saved cards, each
 * with its rename icon and remove button, UPI, linked wallets and net banking, each row picking its method, and the
 * credit line's offer until the user has it), the retry sheet (the methods but the one that failed), the default
 * method (the first saved card), the credit-line wallet's sign-up page and wallet linking (one wallet of a type a
 * user; a type already linked is refused), and the bank OTP page's calls. Like every payment stand-in it takes no
 * money: a saved card's payment, once its CVV is given, goes on to the bank's OTP page, and every OTP gets the
 * payment back unpaid; an order's payment status is pending until then and failed after. A resend answers how many
 * times the payment's OTP was sent again. Saved cards may be renamed (a user's own card, a name not empty) and
 * removed; a saved card's CVV may be entered again (3 or 4 digits; only that it was entered, and the consent to keep
 * the card, are kept); a new card is saved (a valid number, an expiry not past, a name). A supplies wallet recharge
 * is a payment to make through the kit; a failed one is cancelled.
 */
package stubserver

import java.time.YearMonth

fun paymentsRoutes(server: StubServer) {
    val walletsOf = HashMap<String, MutableMap<String, String>>()
    var nextWalletId = 1
    val resendsOf = HashMap<String, Int>()
    class Card(val id: Long, val lastFour: String, var name: String) {
        var cvvEntered = false
        var saveConsent: Boolean? = null
    }
    val cardsOf = hashMapOf("1" to mutableListOf(Card(1, "4242", "Personal card")))

    val tracksOf = HashMap<String, String>()
    val failedPayments = HashMap<String, String>()
    val banks = listOf("First Bank", "City Bank")

    fun cardName(card: Card) = "${card.name} \u2022\u2022\u2022\u2022 ${card.lastFour}"
    fun instrument(type: String, id: String, description: String) =
        mapOf("payment_method_type" to type, "payment_method_id" to id, "description" to description)
    // A saved card's edit icon opens its rename page.
    fun editIcon(card: Card) = mapOf("code" to "e900", "click_action" to mapOf("type" to "edit_card",
        "data" to mapOf("card_id" to card.id, "card_last_four_digits" to card.lastFour, "card_name" to card.name)))
    fun row(id: String, title: String, subtitle: String, action: Map<String, Any>, card: Card? = null) = mapOf(
        "type" to "payment_snippet_type_1", "id" to id,
        "data" to mapOf(
            "id" to id, "title" to mapOf("text" to title), "subtitle" to mapOf("text" to subtitle),
            "click_action" to action, "right_icon" to card?.let { editIcon(it) },
            "right_button" to card?.let { mapOf("text" to "Remove", "click_action" to mapOf("type" to "remove_card", "data" to mapOf("card_id" to it.id))) },
        ),
    )
    fun pick(instrument: Map<String, String>) = mapOf("type" to "select_payment_method", "data" to instrument)
    val walletNames = mapOf(CREDIT_LINE to "Credit line")

    server.post("v2/sdk/default_payment_method") { call ->
        val user = server.sessions.require(call)
        json(mapOf("payment_instrument" to cardsOf[user]?.firstOrNull()?.let { instrument("card", it.id.toString(), cardName(it)) }))
    }

    /** The user's methods, each a row that picks it (its instrument, by type and id). */
    fun methods(user: String): List<Pair<Map<String, String>, Map<String, Any>>> {
        val wallets = walletsOf[user].orEmpty().map { (type, id) -> instrument("wallet", id, "${walletNames[type] ?: type} wallet") }
        val others = listOf(instrument("upi", "upi", "UPI")) + wallets + banks.map { instrument("netbanking", it, it) }
        val kinds = mapOf("upi" to "Pay with any UPI app", "wallet" to "Linked wallet", "netbanking" to "Net banking")
        return cardsOf[user].orEmpty().map { card ->
            instrument("card", card.id.toString(), cardName(card)).let { it to row("card_${card.id}", cardName(card), "Saved card", pick(it), card) }
        } + others.map { it to row("${it["payment_method_type"]}_${it["payment_method_id"]}", it.getValue("description"), kinds.getValue(it.getValue("payment_method_type")), pick(it)) }
    }

    server.post("v2/sdk/payment_options_page") { call ->
        val user = server.sessions.require(call)
        // The credit line is offered until the user has it.
        val creditLine = if (walletsOf[user]?.containsKey(CREDIT_LINE) == true) emptyList()
        else listOf(row("credit_line", "Pay later", "Get a credit line in a minute", mapOf("type" to "open_credit_line_sign_up")))
        val addCard = row("add_card", "Add a new card", "Credit or debit card", mapOf("type" to "add_card", "data" to mapOf("type" to "card")))
        val items = methods(user).map { it.second } + creditLine + addCard
        val title = if (call.param("page_type") == "manage") "Payment methods" else "Select a payment method"
        json(mapOf("response" to mapOf("header" to mapOf("title" to mapOf("text" to title)), "items" to items)))
    }

    // The retry sheet of a failed payment: the user's other methods.
    server.post("get_retry_payment_methods") { call ->
        val user = server.sessions.require(call)
        val failed = call.json().getAsJsonObject("current_payment_instrument")
        fun isFailed(method: Map<String, String>) = failed != null &&
            failed.get("payment_method_type")?.asString == method["payment_method_type"] && failed.get("payment_method_id")?.asString == method["payment_method_id"]
        json(mapOf("response" to mapOf("items" to methods(user).filterNot { isFailed(it.first) }.map { it.second })))
    }

    server.post("v2/sdk/payment_status") { call ->
        server.sessions.require(call)
        val orderId = call.json().get("order_id")?.asString?.takeIf { it.isNotBlank() }
            ?: throw StubServer.ApiError(400, "order_id is required")
        json(
            failedPayments[orderId]?.let { mapOf("status" to "failed", "message" to it) }
                ?: mapOf("status" to "pending", "message" to "No payment has been made for this order yet")
        )
    }

    server.post("v2/sdk/credit_line/sign_up_page") { call ->
        val user = server.sessions.require(call)
        if (walletsOf[user]?.containsKey(CREDIT_LINE) == true) throw StubServer.ApiError(409, "Your credit line is already active")
        json(mapOf("title" to "Buy now, pay later", "subtitle" to "A credit line of Rs $CREDIT_LIMIT, repaid at the end of the month",
            "button_text" to "Activate credit line"))
    }

    server.post("v2/sdk/wallet/add") { call ->
        val user = server.sessions.require(call)
        val type = (call.param("type") ?: call.param("wallet_type"))?.takeIf { it.isNotBlank() }
            ?: throw StubServer.ApiError(400, "type is required")
        val wallets = walletsOf.getOrPut(user) { LinkedHashMap() }
        val response = if (type in wallets) {
            mapOf("status" to "failed", "message" to "A $type wallet is already linked")
        } else {
            val id = (nextWalletId++).toString()
            wallets[type] = id
            mapOf("status" to "success", "message" to "Wallet linked", "wallet" to mapOf("type" to type, "wallet_id" to id))
        }
        json(mapOf("response" to response))
    }

    fun trackId(call: StubServer.Call) = call.param("track_id")?.takeIf { it.isNotBlank() }
        ?: throw StubServer.ApiError(400, "track_id is required")

    server.post("v2/sdk/complete_payment") { call ->
        server.sessions.require(call)
        val trackId = trackId(call)
        val message = "The bank did not confirm this payment"
        call.param("order_id")?.takeIf { it.isNotBlank() }?.let { failedPayments[it] = message }
        json(
            mapOf("status_code" to 1, "status" to "failed", "track_id" to trackId, "message" to "unpaid",
                "display_error_message" to message)
        )
    }

    server.post("v2/sdk/resend_otp") { call ->
        server.sessions.require(call)
        val trackId = trackId(call)
        val sent = resendsOf[trackId] ?: 0
        resendsOf[trackId] = sent + 1
        json(mapOf("message" to "OTP sent again", "retry_count" to sent + 1))
    }

    server.post("v2/sdk/edit_card") { call ->
        val user = server.sessions.require(call)
        val card = call.param("card_id")?.toLongOrNull()?.let { id -> cardsOf[user]?.firstOrNull { it.id == id } }
        val name = call.param("card_name")?.trim().orEmpty()
        val response = when {
            card == null -> mapOf("status" to "failed", "message" to "No such saved card")
            name.isEmpty() -> mapOf("status" to "failed", "message" to "A card's name is required")
            else -> {
                card.name = name
                mapOf("status" to "success", "message" to "Card ending ${card.lastFour} renamed to $name")
            }
        }
        json(mapOf("response" to response))
    }

    /** The user's saved card the call names, after a CVV of 3 or 4 digits; else the reason it is refused. */
    fun cardWithCvv(call: StubServer.Call, user: String): Pair<Card?, String?> {
        val card = call.param("card_id")?.toLongOrNull()?.let { id -> cardsOf[user]?.firstOrNull { it.id == id } }
        val cvv = call.param("cvv").orEmpty()
        return when {
            card == null -> null to "No such saved card"
            !cvv.matches(Regex("[0-9]{3,4}")) -> null to "Enter the card's 3 or 4 digit CVV"
            else -> {
                card.cvvEntered = true
                call.param("card_save_consent")?.let { card.saveConsent = it == "1" }
                card to null
            }
        }
    }

    server.post("v2/sdk/remove_card") { call ->
        val user = server.sessions.require(call)
        val card = call.param("card_id")?.toLongOrNull()?.let { id -> cardsOf[user]?.firstOrNull { it.id == id } }
        val response = if (card == null) mapOf("status" to "failed", "message" to "No such saved card")
        else {
            cardsOf[user]?.remove(card)
            mapOf("status" to "success", "message" to "Card ending ${card.lastFour} removed")
        }
        json(mapOf("response" to response))
    }

    // A new card: 16 digits that pass the Luhn check, an expiry (MM/YY) not past, and a name for it.
    fun luhn(number: String) =
        number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 0) d else (d * 2).let { if (it > 9) it - 9 else it } } }.sum() % 10 == 0
    server.post("v2/sdk/add_card") { call ->
        val user = server.sessions.require(call)
        val number = call.param("card_number").orEmpty()
        val expiry = Regex("""(\d\d)/(\d\d)""").matchEntire(call.param("expiry").orEmpty())?.destructured
            ?.let { (month, year) -> month.toInt().takeIf { it in 1..12 }?.let { YearMonth.of(2000 + year.toInt(), it) } }
        val name = call.param("card_name").orEmpty().trim()
        val refusal = when {
            !number.matches(Regex("\\d{16}")) || !luhn(number) -> "Enter a valid card number"
            expiry == null || expiry < YearMonth.now() -> "Enter a valid expiry date"
            name.isEmpty() -> "Enter a name for the card"
            else -> null
        }
        val response = if (refusal != null) mapOf("status" to "failed", "message" to refusal) else {
            val card = Card((cardsOf.values.flatten().maxOfOrNull { it.id } ?: 0) + 1, number.takeLast(4), name)
            cardsOf.getOrPut(user) { mutableListOf() } += card
            mapOf("status" to "success", "message" to "Card ending ${card.lastFour} saved", "card_id" to card.id)
        }
        json(mapOf("response" to response))
    }

    server.post("v2/sdk/recache_card") { call ->
        val user = server.sessions.require(call)
        val (card, refusal) = cardWithCvv(call, user)
        val response = if (card == null) mapOf("status" to "failed", "message" to refusal)
        else mapOf("status" to "success", "message" to "CVV saved for the card ending ${card.lastFour}")
        json(mapOf("response" to response))
    }

    server.post("v2/sdk/verify_card") { call ->
        val user = server.sessions.require(call)
        call.param("amount")?.toDoubleOrNull() ?: throw StubServer.ApiError(400, "amount is required")
        val (card, refusal) = cardWithCvv(call, user)
        json(
            if (card == null) mapOf("status" to "failed", "message" to refusal)
            else {
                val trackId = "track-${tracksOf.size + 1}"
                tracksOf[trackId] = user
                mapOf(
                    "status" to "success", "message" to "Enter the OTP your bank sent", "track_id" to trackId,
                    "native_otp" to mapOf("bank_name" to "Card ending ${card.lastFour}", "screen_title" to "Bank OTP",
                        "button_title" to "Submit OTP", "max_resend" to 3, "resend_timer" to 30),
                )
            }
        )
    }

    // The supplies wallet's recharge: a payment of the amount asked, made through the payment kit like an order's (its
    // guid is the order the status answers for), and an unpaid line in the wallet (SuppliesShopRoutes); one the kit
    // gave up on, or that failed, is cancelled: failed for good, its line dropped.
    val rechargesOf = HashMap<String, String>()   // payment guid -> user
    server.post("hp/wallet/recharge") { call ->
        val user = server.sessions.require(call)
        val amount = call.json().get("Amount")?.takeIf { !it.isJsonNull }?.asDouble?.toInt() ?: 0
        json(mapOf("response" to if (amount <= 0) mapOf("ErrorMessage" to "Enter the amount to add")
            else if (amount !in 100..50000) mapOf("ErrorMessage" to "A recharge is ₹100 to ₹50000") else {
            val guid = "wallet-${rechargesOf.size + 1}"
            rechargesOf[guid] = user
            shop(server).wallets.getOrPut(user) { mutableListOf() } += SuppliesShop.WalletEntry("Recharge", amount, guid)
            mapOf("PaymentGuid" to guid, "Amount" to amount)
        }))
    }

    server.post("hp/wallet/recharge/cancel") { call ->
        val user = server.sessions.require(call)
        val guid = call.json().get("PaymentGuid")?.asString
        if (guid == null || rechargesOf[guid] != user) throw StubServer.ApiError(404, "No such recharge")
        failedPayments[guid] = "This recharge was cancelled"
        shop(server).wallets[user]?.removeAll { it.paymentGuid == guid && !it.paid }
        json(mapOf("response" to mapOf("PaymentGuid" to guid, "Status" to "cancelled")))
    }
}

private const val CREDIT_LINE = "zomato_credit_line"
private const val CREDIT_LIMIT = 5000
