/*
 * Stand-in backend (see StubServer): part F's payment kit -- the credit-line wallet's sign-up page and wallet linking
 * (one wallet of a type a user; a type already linked is refused), and the bank OTP page's calls. Like every payment
 * stand-in it takes no money: every OTP gets the payment back unpaid; a resend answers how many times the payment's OTP
 * was sent again. Saved cards may be renamed (a user's own card, a name not empty); a saved card's CVV may be entered
 * again (3 or 4 digits; only that it was entered, and the consent to keep the card, are kept), and a payment with it
 * comes back unpaid.
 */
package stubserver

fun paymentsRoutes(server: StubServer) {
    val walletsOf = HashMap<String, MutableMap<String, String>>()
    var nextWalletId = 1
    val resendsOf = HashMap<String, Int>()
    class Card(val id: Long, val lastFour: String, var name: String) {
        var cvvEntered = false
        var saveConsent: Boolean? = null
    }
    val cardsOf = hashMapOf("1" to mutableListOf(Card(1, "4242", "Personal card")))

    server.post("v2/sdk/credit_line/sign_up_page") { call ->
        server.sessions.require(call)
        json(emptyMap<String, Any>())
    }

    server.post("v2/sdk/wallet/add") { call ->
        val user = server.sessions.require(call)
        val type = call.param("type")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "type is required")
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
        json(
            mapOf("status_code" to 1, "status" to "failed", "track_id" to trackId, "message" to "unpaid",
                "display_error_message" to "The bank did not confirm this payment")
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
            else mapOf("status" to "failed", "message" to "The bank did not confirm this payment")
        )
    }
}
