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
 * Sign-up OTPs are checked (`otp/verify`) and sent again; a buyer's account made by the sign-up (SuppliesSignupRoutes)
 * signs in by its session or with its phone and password once it accepted the buyer terms. An outlet's supplies
 * profile takes a new login phone once the OTP sent to that number is given back, and is deleted (with a reason) by the
 * OTP sent to its login phone; its outlet's contact numbers take a number likewise confirmed with an OTP.
 */
package stubserver

import com.google.gson.JsonObject

/**
 * What the supplies routes share with the sign-up's (one per server): the OTPs sent to phones (as the SMS would carry
 * them), the phones whose OTP was checked, the passwords set by number and the buyers' accounts made by the sign-up.
 */
class SuppliesAccounts {
    val otps = HashMap<String, String>()           // phone -> the last OTP sent to it
    val verifiedPhones = HashSet<String>()          // phones whose sign-up OTP was checked
    val passwords = HashMap<String, String>()      // phone -> its account's password
    class Account(val id: Int, val phone: String, val outletName: String?, val email: String?, var termsAccepted: Boolean = false)
    val accounts = LinkedHashMap<String, Account>() // session user ("hp<id>") -> the buyer's account

    companion object {
        private val byServer = java.util.WeakHashMap<StubServer, SuppliesAccounts>()
        fun of(server: StubServer): SuppliesAccounts = synchronized(byServer) { byServer.getOrPut(server) { SuppliesAccounts() } }
    }
}

fun suppliesRoutes(server: StubServer) {
    val state = SuppliesAccounts.of(server)
    val otps = state.otps
    val passwords = state.passwords
    fun phoneOf(value: String?) = value?.trim()?.takeIf { Regex("\\+?\\d{10,13}").matches(it) }
        ?: throw StubServer.ApiError(400, "Please enter a valid phone number")
    fun text(body: JsonObject, name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString

    server.post("hp/onboarding/otp/send") { call ->
        // The number comes in the body, or (an OTP page's resend) in the query.
        val phone = phoneOf(text(call.json(), "userPhoneNumber") ?: call.param("userPhoneNumber"))
        otps[phone] = (100000 + kotlin.random.Random.nextInt(900000)).toString()
        json(mapOf("response" to mapOf("message" to "OTP sent to ******${phone.takeLast(4)}")))
    }

    server.post("hp/onboarding/otp/resend") { call ->
        val phone = phoneOf(text(call.json(), "userPhoneNumber"))
        if (phone !in otps) throw StubServer.ApiError(400, "Ask for an OTP first")
        otps[phone] = (100000 + kotlin.random.Random.nextInt(900000)).toString()
        json(mapOf("response" to mapOf("message" to "OTP sent again to ******${phone.takeLast(4)}")))
    }

    server.post("hp/onboarding/otp/verify") { call ->
        val body = call.json()
        val phone = phoneOf(text(body, "PhoneNumber"))
        if (otps[phone] == null || otps[phone] != text(body, "OtpNumber")) throw StubServer.ApiError(400, "The OTP is not valid")
        state.verifiedPhones.add(phone)
        json(mapOf("response" to mapOf("message" to "Phone number verified")))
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
    fun accountReply(account: SuppliesAccounts.Account, session: String? = null) = server.json(mapOf("response" to mapOf(
        "authorization" to session,
        "account" to mapOf("AccountId" to account.id),
        "outlet" to mapOf("OutletId" to "HP${account.id}", "OutletName" to account.outletName),
        "user" to mapOf("PhoneNumber" to account.phone, "Email" to account.email),
        "tabsInfo" to mapOf("serviceability" to "SERVICEABLE", "tabs" to listOf(mapOf("type" to "HOME", "title" to "Home"))),
    )))
    // A number with a password (or the OTP sent to it) signs in (the module's own sign-in pages); a signed-up buyer once it accepted the terms.
    server.post("hp/v2/sign_in") { call ->
        val body = call.json()
        val phone = phoneOf(text(body, "phone"))
        val otp = text(body, "otp")
        if (otp != null) {
            // Or with the OTP sent to the account's number.
            if (phone !in passwords) throw StubServer.ApiError(404, "No account is registered with this number")
            if (otps[phone] != otp) throw StubServer.ApiError(400, "The OTP is not valid")
            otps.remove(phone)
        } else if (passwords[phone] == null || passwords[phone] != text(body, "password")) throw StubServer.ApiError(400, "The phone number or password is wrong")
        val account = state.accounts.values.firstOrNull { it.phone == phone }
        if (account != null && !account.termsAccepted) throw StubServer.ApiError(403, "Accept the buyer terms first")
        // A signed-up buyer gets a new session for its account.
        account?.let { accountReply(it, sessions.issue("hp${it.id}")) } ?: json(mapOf("response" to mapOf("user" to mapOf("PhoneNumber" to phone))))
    }
    // The login phone of each outlet's supplies profile, once confirmed with an OTP sent to it.
    val profilePhones = HashMap<String, String>()
    // A new OTP sent to [phone]; the OTP given back for [phone] is used up, or refused when it is not the one sent.
    fun sendOtp(phone: String): StubServer.Reply {
        otps[phone] = (100000 + kotlin.random.Random.nextInt(900000)).toString()
        return server.json(mapOf("response" to mapOf("message" to "OTP sent to ******${phone.takeLast(4)}")))
    }
    fun useOtp(phone: String, otp: String?) {
        if (otps[phone] == null || otps[phone] != otp) throw StubServer.ApiError(400, "The OTP is not valid")
        otps.remove(phone)
    }
    server.put("hp/profile/otp/resend") { call ->
        val body = call.json()
        outletOf(call)
        val phone = phoneOf(text(body, "PhoneNumber"))
        if (text(body, "Source") !in listOf("profile", "delete_account")) throw StubServer.ApiError(400, "Unknown OTP source")
        sendOtp(phone)
    }
    server.put("hp/profile/phone") { call ->
        val body = call.json()
        val resId = outletOf(call)
        val phone = phoneOf(text(body, "PhoneNumber"))
        useOtp(phone, text(body, "OTP"))
        profilePhones[resId] = phone
        json(mapOf("response" to mapOf("PhoneNumber" to phone)))
    }

    // The profile lists the caller's outlet; its contact numbers are its login phone (the main one) and each number
    // confirmed with the OTP sent to it for an outlet update, under the name given with it.
    val outletContacts = HashMap<String, LinkedHashMap<String, String?>>()   // outlet -> number -> name
    server.get("hp/profile/outlets") { call ->
        val resId = outletOf(call)
        json(mapOf("response" to mapOf("Outlets" to listOf(mapOf("Id" to resId, "Name" to "Outlet $resId", "Status" to "Live")))))
    }
    server.get("hp/outlet/contacts") { call ->
        val resId = outletOf(call)
        if (call.param("outletId") != resId) throw StubServer.ApiError(403, "No access to outlet ${call.param("outletId")}")
        val main = listOfNotNull(profilePhones[resId]?.let { mapOf("Name" to agreements[resId]?.eSign, "Number" to it, "IsPrimary" to true, "IsVerified" to true) })
        json(mapOf("response" to main + outletContacts[resId].orEmpty().map { (number, name) ->
            mapOf("Name" to name, "Number" to number, "IsPrimary" to false, "IsVerified" to true) }))
    }
    server.get("hp/outlet/phone/otp") { call ->
        outletOf(call)
        if (call.param("source") != "outlet_update") throw StubServer.ApiError(400, "Unknown OTP source")
        sendOtp(phoneOf(call.param("userPhoneNumber")))
    }
    server.put("hp/outlet/phone") { call ->
        val body = call.json()
        val resId = outletOf(call)
        val phone = phoneOf(text(body, "PhoneNumber"))
        if (text(body, "RequestType") != "outlet_update") throw StubServer.ApiError(400, "Unknown request type")
        useOtp(phone, text(body, "OTP"))
        outletContacts.getOrPut(resId) { LinkedHashMap() }[phone] = text(body, "Name")
        json(mapOf("response" to mapOf("PhoneNumber" to phone)))
    }

    // Why a user leaves (one may be explained in a comment); deleting the outlet's supplies account takes the OTP sent
    // to its login phone, and ends its agreement and profile (the outlet agrees again to come back).
    val deleteReasons = listOf(Triple("1", "I don't order supplies any more", false), Triple("2", "Prices are too high", false),
        Triple("3", "Something else (tell us)", true))
    server.get("hp/account/delete/reasons") { call ->
        outletOf(call)
        json(mapOf("response" to deleteReasons.map { mapOf("Id" to it.first, "Text" to it.second, "IsEditable" to it.third) }))
    }
    server.delete("hp/account/delete") { call ->
        val body = call.json()
        val resId = outletOf(call)
        val phone = profilePhones[resId] ?: throw StubServer.ApiError(400, "Confirm a login phone first")
        if (deleteReasons.none { it.first == text(body, "ReasonId") }) throw StubServer.ApiError(400, "Pick a reason")
        if (otps[phone] == null || otps[phone] != text(body, "OTP")) throw StubServer.ApiError(400, "The OTP is not valid")
        otps.remove(phone)
        agreements.remove(resId)
        profilePhones.remove(resId)
        json(mapOf("response" to mapOf("deleted" to true)))
    }

    server.get("hp/v2/sign_in") { call ->
        state.accounts[sessions.require(call)]?.let { return@get accountReply(it) }
        val resId = outletOf(call)
        if (resId !in agreements) throw StubServer.ApiError(403, "Agree to the supplies terms first")
        json(mapOf("response" to mapOf(
            "account" to mapOf("AccountId" to resId.toInt()),
            "outlet" to mapOf("OutletId" to resId, "AddressInfo" to mapOf("WarehouseCityId" to 1)),
            "user" to mapOf("Name" to agreements.getValue(resId).eSign, "PhoneNumber" to profilePhones[resId]),
            "CombinedCartCount" to shop(server).carts[sessions.require(call)].orEmpty().size,
            "tabsInfo" to mapOf("serviceability" to "SERVICEABLE", "tabs" to listOf(
                mapOf("type" to "HOME", "title" to "Home"), mapOf("type" to "ORDERS", "title" to "Orders"),
                mapOf("type" to "WALLET", "title" to "Wallet"), mapOf("type" to "PROFILE", "title" to "Profile"),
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

    val carts = shop(server).carts   // user -> product id -> quantity (the shop's, SuppliesShopRoutes)
    fun cartReply(cart: Map<Int, Int>): Map<String, Any> {
        val count = "${cart.size} ${if (cart.size == 1) "product" else "products"}, ${cart.values.sum()} units"
        return mapOf("response" to mapOf(
            "Items" to cart.map { mapOf("ProductId" to it.key, "Quantity" to it.value, "Name" to shop(server).product(it.key)?.name) },
            "TotalQuantity" to cart.values.sum(),
            "Checkout" to if (cart.isEmpty()) null else mapOf("Cta" to mapOf("Text" to "Checkout", "Action" to mapOf("type" to "CHECKOUT"))),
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
        shop(server).refusal(productId, quantity)?.let { throw StubServer.ApiError(400, it) }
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
