/*
 * Stand-in backend (see StubServer): the supplies module's accounts, masked calls and cart. Accounts by phone number:
 * an OTP sent to a number (a new 6-digit code each time) lets the number set its password, which makes (or keeps) its
 * account; verify_user finds a number's account or refuses it. A masked call is placed for the signed-in user to a
 * phone number or an order's number and kept in the user's calls. Each user's cart holds a quantity per product: a
 * GET reads it (with the cart page's header counts), a PUT sets one, a DELETE removes the products it lists, or every product when it lists none (the cart error page
 * clears the cart). A partner outlet (the caller's, by its X-Res-Id) agrees once to the merchant terms of the current offer
 * (an option picked and an e-signature; the prepaid option earns the offer's promotion) before the module signs it in:
 * the sign-in answers the outlet's account, its serviceability and its home's tabs. A shared web link of the module
 * (`rawSlug`) resolves to the module's link of what it shares (a product's or a category's page), or is refused.
 */
package stubserver

import com.google.gson.JsonObject

fun suppliesRoutes(server: StubServer) {
    val otps = HashMap<String, String>()        // phone -> the last OTP sent to it
    val passwords = HashMap<String, String>()   // phone -> its account's password
    fun phoneOf(value: String?) = value?.trim()?.takeIf { Regex("\\+?\\d{10,13}").matches(it) }
        ?: throw StubServer.ApiError(400, "Please enter a valid phone number")
    fun text(body: JsonObject, name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString

    server.post("hp/onboarding/otp/send") { call ->
        val phone = phoneOf(text(call.json(), "userPhoneNumber"))
        otps[phone] = (100000 + kotlin.random.Random.nextInt(900000)).toString()
        json(mapOf("response" to mapOf("message" to "OTP sent to ******${phone.takeLast(4)}")))
    }

    server.post("hp/password") { call ->
        val body = call.json()
        val phone = phoneOf(text(body, "userPhoneNumber"))
        if (otps[phone] == null || otps[phone] != text(body, "otp")) throw StubServer.ApiError(400, "The OTP is not valid")
        val password = text(body, "password")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "The password is required")
        otps.remove(phone)
        passwords[phone] = password
        json(mapOf("response" to mapOf("message" to "Password set")))
    }

    server.post("hp/v2/verify_user") { call ->
        val phone = phoneOf(text(call.json(), "phone"))
        if (phone !in passwords) throw StubServer.ApiError(404, "No account is registered with this number")
        json(mapOf("response" to mapOf("phone" to phone)))
    }

    class MaskedCall(val id: String, val phone: String?, val callerId: String?, val orderNumber: String?)
    val calls = HashMap<String, MutableList<MaskedCall>>()   // user -> the calls placed for them
    server.get("hp/call") { call ->
        val user = sessions.require(call)
        val phone = call.param("phoneNumber")?.let { phoneOf(it) }
        val orderNumber = call.param("orderNumber")?.takeIf { it.isNotBlank() }
        if (phone == null && orderNumber == null) throw StubServer.ApiError(400, "A phone number or an order is required")
        val placed = calls.getOrPut(user) { mutableListOf() }
        val masked = MaskedCall("CALL-$user-${placed.size + 1}", phone, call.param("callerId"), orderNumber).also { placed.add(it) }
        json(mapOf("response" to mapOf("callId" to masked.id, "phoneNumber" to masked.phone, "callerId" to masked.callerId, "orderNumber" to masked.orderNumber)))
    }

    class Agreement(val option: String, val eSign: String)
    val agreements = HashMap<String, Agreement>()   // outlet -> its agreement to the merchant terms
    val offerId = 7L
    val options = listOf("Pay on delivery", "Pay in advance")
    fun outletOf(call: StubServer.Call): String {
        val resId = call.header("X-Res-Id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "No outlet picked")
        if (resId !in server.outletsOf(server.sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }
    server.get("hp/merchant/tnc") { call ->
        val resId = outletOf(call)
        json(mapOf("response" to if (resId in agreements) mapOf("accepted" to true) else mapOf(
            "accepted" to false, "fpo_id" to offerId, "options" to options,
            "terms" to "Outlet $resId buys supplies at the listed prices; orders are delivered in the slot picked at checkout.",
        )))
    }
    server.post("hp/merchant/tnc") { call ->
        val resId = outletOf(call)
        val body = call.json()
        if (resId in agreements) throw StubServer.ApiError(409, "This outlet has already agreed")
        if (text(body, "fpoId")?.toLongOrNull() != offerId) throw StubServer.ApiError(409, "The offer has changed, please reload")
        val option = text(body, "selectedOption")?.takeIf { it in options } ?: throw StubServer.ApiError(400, "Pick one of the options")
        val eSign = text(body, "eSign")?.trim()?.takeIf { it.length >= 3 } ?: throw StubServer.ApiError(400, "Sign with your full name")
        agreements[resId] = Agreement(option, eSign)
        val eligible = option == "Pay in advance"
        json(mapOf("response" to mapOf("is_eligible" to eligible,
            "promotion" to if (eligible) "2% off every prepaid order" else null,
            "valid_till" to if (eligible) java.time.LocalDate.now().plusDays(30).toString() else null)))
    }
    server.get("hp/v2/sign_in") { call ->
        val resId = outletOf(call)
        if (resId !in agreements) throw StubServer.ApiError(403, "Agree to the supplies terms first")
        json(mapOf("response" to mapOf(
            "account" to mapOf("AccountId" to resId.toInt()),
            "outlet" to mapOf("OutletId" to resId),
            "tabsInfo" to mapOf("serviceability" to "SERVICEABLE", "tabs" to listOf(
                mapOf("type" to "HOME", "title" to "Home"), mapOf("type" to "ORDERS", "title" to "Orders"),
                mapOf("type" to "WALLET", "title" to "Wallet"),
            )),
        )))
    }

    server.get("hp/redirection") { call ->
        val slug = java.net.URI(call.param("rawSlug") ?: throw StubServer.ApiError(400, "rawSlug is required"))
        val parts = slug.path.orEmpty().trim('/').split('/')
        val action = when {
            parts.size == 2 && parts[0] == "product" && parts[1].toIntOrNull() != null ->
                mapOf("url" to "elsavo://product?id=${parts[1]}", "button_text" to "View product")
            parts.size == 2 && parts[0] == "category" && parts[1].isNotBlank() ->
                mapOf("url" to "elsavo://listing?category=${parts[1]}", "button_text" to "Shop ${parts[1]}")
            else -> throw StubServer.ApiError(404, "This link is not valid any more")
        }
        json(mapOf("Data" to mapOf("Action" to action + ("image_url" to null))))
    }

    val carts = HashMap<String, LinkedHashMap<Int, Int>>()   // user -> product id -> quantity
    fun cartReply(cart: Map<Int, Int>): Map<String, Any> {
        val count = "${cart.size} ${if (cart.size == 1) "product" else "products"}, ${cart.values.sum()} units"
        return mapOf("response" to mapOf(
            "Items" to cart.map { mapOf("ProductId" to it.key, "Quantity" to it.value) },
            "TotalQuantity" to cart.values.sum(),
            "Header" to mapOf("Heading" to mapOf(
                "Expanded" to mapOf("Text" to mapOf("text" to "Your cart"), "Subtext" to mapOf("text" to count)),
                "Collapsed" to mapOf("Text" to mapOf("text" to "Cart"), "Subtext" to mapOf("text" to count)),
            )),
        ))
    }
    server.get("hp/v2/cart") { call ->
        json(cartReply(carts.getOrPut(sessions.require(call)) { LinkedHashMap() }))
    }
    server.put("hp/v2/cart") { call ->
        val cart = carts.getOrPut(sessions.require(call)) { LinkedHashMap() }
        val body = call.json()
        val productId = text(body, "ProductId")?.toIntOrNull() ?: throw StubServer.ApiError(400, "ProductId missing")
        val quantity = text(body, "Quantity")?.toIntOrNull()?.takeIf { it > 0 } ?: throw StubServer.ApiError(400, "Quantity must be at least 1")
        cart[productId] = quantity
        json(cartReply(cart))
    }
    server.delete("hp/v2/cart") { call ->
        val cart = carts.getOrPut(sessions.require(call)) { LinkedHashMap() }
        val listed = call.json().getAsJsonArray("productIds")?.map { it.asInt }
        if (listed == null) cart.clear() else listed.forEach { cart.remove(it) }
        json(cartReply(cart))
    }
}
