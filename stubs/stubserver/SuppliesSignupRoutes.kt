/*
 * Stand-in backend (see StubServer): part H's supplies sign-up, step 1 -- the cities an outlet can sign up in (each
 * with its state, its delivery times and the pincode prefixes it serves), whether a pincode is served, referral codes
 * (a known code gets its offer, another is refused) and the sales leads saved by step 1 (checked field by field; a
 * phone number that already has a lead gets that lead back), and a lead's documents handed in (once).
 */
package stubserver

fun suppliesSignupRoutes(server: StubServer) {
    class CityInfo(val id: Int, val name: String, val state: String, val prefixes: List<String>, val times: List<Pair<Int, String>>)
    val cities = listOf(
        CityInfo(1, "Bengaluru", "Karnataka", listOf("560", "562"), listOf(1 to "6 AM - 9 AM", 2 to "9 AM - 12 PM")),
        CityInfo(2, "Mumbai", "Maharashtra", listOf("400"), listOf(3 to "7 AM - 10 AM")),
        CityInfo(3, "Jaipur", "Rajasthan", emptyList(), emptyList()),
    )
    val referralCodes = mapOf("HPFRIEND01" to "Referral applied: <b>5% off</b> your first order", "HPWELCOME9" to "Referral applied: free delivery on your first order")
    class Lead(val id: String, val phone: String, var documentsHandedIn: Boolean = false)
    val leads = ArrayList<Lead>()

    fun city(id: String?) = id?.toIntOrNull()?.let { i -> cities.firstOrNull { it.id == i } }
        ?: throw StubServer.ApiError(400, "Unknown city")

    server.get("hp/onboarding/cities") { _ ->
        json(mapOf("cities" to cities.map { mapOf("id" to it.id, "name" to it.name, "stateName" to it.state) }))
    }

    server.get("hp/onboarding/delivery-times") { call ->
        json(mapOf("deliveryTimes" to city(call.param("cityId")).times.map { mapOf("id" to it.first, "label" to it.second) }))
    }

    server.get("hp/onboarding/pincode") { call ->
        val c = city(call.param("cityId"))
        val zip = call.param("zipCode").orEmpty()
        val response = when {
            !Regex("[1-9]\\d{5}").matches(zip) -> mapOf("status" to "ERROR", "tooltipText" to "$zip is not a pincode")
            c.prefixes.any { zip.startsWith(it) } -> mapOf("status" to "SERVICEABLE")
            else -> mapOf("status" to "NOT_SERVICEABLE", "tooltipText" to "We don't deliver to $zip in ${c.name} yet")
        }
        json(mapOf("response" to response))
    }

    server.get("hp/onboarding/referral") { call ->
        val code = call.param("referralCode")?.trim()?.uppercase().orEmpty()
        val message = referralCodes[code] ?: throw StubServer.ApiError(404, "Referral code $code is not valid")
        json(mapOf("response" to mapOf("details" to mapOf("message" to message))))
    }

    server.post("hp/onboarding/sales-lead") { call ->
        val body = call.json()
        fun text(o: com.google.gson.JsonObject?, name: String) = o?.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
        val phone = text(body, "phoneNumber")
        if (phone == null || !Regex("\\+?\\d{10,13}").matches(phone)) throw StubServer.ApiError(400, "A valid phone number is required")
        if (text(body, "email")?.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) != true) throw StubServer.ApiError(400, "A valid email is required")
        val address = body.getAsJsonObject("address") ?: throw StubServer.ApiError(400, "The address is required")
        if (text(address, "addressLine").isNullOrEmpty()) throw StubServer.ApiError(400, "The address is required")
        val c = city(text(address, "cityId"))
        val zip = text(address, "zipCode").orEmpty()
        if (c.prefixes.none { zip.startsWith(it) } || zip.length != 6) throw StubServer.ApiError(400, "We don't deliver to $zip in ${c.name} yet")
        val time = body.get("deliveryTime")?.takeIf { !it.isJsonNull }?.asInt
        if (c.times.none { it.first == time }) throw StubServer.ApiError(400, "Pick one of ${c.name}'s delivery times")
        val lead = leads.firstOrNull { it.phone == phone } ?: Lead("SL${leads.size + 1}", phone).also { leads.add(it) }
        json(mapOf("response" to mapOf("salesLeadId" to lead.id)))
    }

    server.post("hp/documents/complete") { call ->
        val id = call.json().get("salesLeadId")?.takeIf { !it.isJsonNull }?.asString
        val lead = leads.firstOrNull { it.id == id } ?: throw StubServer.ApiError(404, "Unknown sales lead")
        if (lead.documentsHandedIn) throw StubServer.ApiError(409, "The documents are already handed in")
        lead.documentsHandedIn = true
        json(mapOf("response" to mapOf("salesLeadId" to lead.id)))
    }
}
