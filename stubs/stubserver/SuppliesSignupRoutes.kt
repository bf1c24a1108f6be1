/*
 * Stand-in backend (see StubServer): the supplies sign-up, step 1 -- the cities an outlet can sign up in (each
 * with its state, its delivery times and the pincode prefixes it serves), whether a pincode is served, referral codes
 * (a known code gets its offer, another is refused) and the sales leads saved by step 1 (checked field by field; a
 * phone number that already has a lead gets that lead back), and a lead's documents handed in (once). Steps 2-4: a
 * lead's documents uploaded and their numbers checked, the owner's phone checked (one account a number), the owner's
 * account made once its phone's OTP was verified (with the referral's promotion, and a session for it), and the buyer
 * terms accepted by that account.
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
    class Lead(val id: String, val phone: String, val outletName: String?, val email: String?, var documentsHandedIn: Boolean = false) {
        val uploads = LinkedHashMap<String, String>()   // document ("pan", "gst", "fssai") -> its file's name
        var documents: Map<String, String>? = null        // the checked numbers (step 2)
        var account: SuppliesAccounts.Account? = null     // the buyer's account made from it (step 3)
    }
    val state = SuppliesAccounts.of(server)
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
        val lead = leads.firstOrNull { it.phone == phone } ?: Lead("SL${leads.size + 1}", phone, text(body, "outletName"), text(body, "email")).also { leads.add(it) }
        json(mapOf("response" to mapOf("salesLeadId" to lead.id)))
    }

    fun lead(id: String?) = leads.firstOrNull { it.id == id } ?: throw StubServer.ApiError(404, "Unknown sales lead")

    // A sign-up document's file (multipart: `content` names the document, `salesLeadId`, `file`); answers where it is kept.
    server.post("hp/onboarding/upload-document") { call ->
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() }
            ?: throw StubServer.ApiError(400, "A multipart upload is required")
        val parts = call.body.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: part.substringAfter("\r\n\r\n").trim())
        }.toMap()
        val lead = lead(parts["salesLeadId"])
        val document = parts["content"]?.takeIf { it in listOf("pan", "gst", "fssai") } ?: throw StubServer.ApiError(400, "Unknown document")
        val file = parts["file"]?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "The file is missing")
        lead.uploads[document] = file
        json(mapOf("response" to mapOf("images" to listOf(mapOf("url" to "${server.url}hp/onboarding/files/${lead.id}/$document/$file")))))
    }

    // Step 2: the PAN and the GSTIN or the FSSAI licence, each with its document uploaded.
    server.post("hp/onboarding/documents") { call ->
        val body = call.json()
        fun text(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val lead = lead(text("salesLeadId"))
        if (!Regex("[A-Z]{5}\\d{4}[A-Z]").matches(text("pan"))) throw StubServer.ApiError(400, "The PAN is not valid")
        if ("pan" !in lead.uploads) throw StubServer.ApiError(400, "Upload the PAN card")
        val gstin = text("gstin")
        val fssai = text("fssai")
        when {
            gstin.isNotEmpty() && !Regex("\\d{2}[A-Z0-9]{13}").matches(gstin) -> throw StubServer.ApiError(400, "The GSTIN is not valid")
            gstin.isNotEmpty() && "gst" !in lead.uploads -> throw StubServer.ApiError(400, "Upload the GST certificate")
            gstin.isEmpty() && !Regex("\\d{14}").matches(fssai) -> throw StubServer.ApiError(400, "Give a GSTIN or an FSSAI licence")
            gstin.isEmpty() && "fssai" !in lead.uploads -> throw StubServer.ApiError(400, "Upload the FSSAI licence")
        }
        lead.documents = mapOf("pan" to text("pan"), "gstin" to gstin, "fssai" to fssai)
        json(mapOf("response" to mapOf("salesLeadId" to lead.id)))
    }

    // Step 3: the owner's phone may make an account only once.
    server.post("hp/onboarding/validate-field") { call ->
        val body = call.json()
        val value = body.get("value")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (body.get("fieldName")?.asString == "userPhone") {
            if (!Regex("\\+?\\d{10,13}").matches(value)) throw StubServer.ApiError(400, "Please enter a valid phone number")
            if (state.accounts.values.any { it.phone == value }) throw StubServer.ApiError(409, "An account already uses this number")
        }
        json(mapOf("response" to mapOf("valid" to true)))
    }

    // Step 3's submit: the owner's account for the lead, its phone verified; answers the session in `authorization`.
    server.post("hp/onboarding/submit") { call ->
        val body = call.json()
        val lead = lead(body.get("salesLeadId")?.takeIf { !it.isJsonNull }?.asString)
        if (lead.documents == null) throw StubServer.ApiError(400, "Hand in the business documents first")
        if (lead.account != null) throw StubServer.ApiError(409, "This outlet has signed up already")
        val user = body.getAsJsonObject("outletUser") ?: throw StubServer.ApiError(400, "The owner's details are required")
        fun text(name: String) = user.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val phone = text("phoneNumber")
        if (phone !in state.verifiedPhones) throw StubServer.ApiError(400, "Verify the phone number first")
        if (state.accounts.values.any { it.phone == phone }) throw StubServer.ApiError(409, "An account already uses this number")
        if (text("name").isEmpty() || text("designation").isEmpty()) throw StubServer.ApiError(400, "The owner's name and designation are required")
        if (text("password").length < 6 || text("password") != text("confirmPassword")) throw StubServer.ApiError(400, "The passwords don't match")
        val account = SuppliesAccounts.Account(1000 + state.accounts.size + 1, phone, lead.outletName, text("email"))
        val token = sessions.issue("hp${account.id}")
        state.accounts["hp${account.id}"] = account
        state.passwords[phone] = text("password")
        lead.account = account
        val referral = body.get("referralCode")?.takeIf { !it.isJsonNull }?.asString?.trim()?.uppercase()
        val promotion = referralCodes[referral]?.let { mapOf("promotionStatus" to true, "promotionString" to it, "promotionExpiryString" to "Valid on your first order") }
        val reply = json(mapOf("response" to mapOf("userId" to account.id, "promotion" to (promotion ?: mapOf("promotionStatus" to false)))))
        StubServer.Reply(reply.status, reply.body, reply.contentType, mapOf("authorization" to token))
    }

    // Step 4: the signed-up buyer accepts the buyer terms.
    server.post("hp/onboarding/tnc") { call ->
        val account = state.accounts[sessions.require(call)] ?: throw StubServer.ApiError(403, "Only a signed-up buyer accepts the buyer terms")
        if (call.json().get("userId")?.asInt != account.id) throw StubServer.ApiError(403, "Not your account")
        account.termsAccepted = true
        json(mapOf("response" to mapOf("userId" to account.id, "termsAccepted" to true)))
    }

    server.post("hp/documents/complete") { call ->
        val id = call.json().get("salesLeadId")?.takeIf { !it.isJsonNull }?.asString
        val lead = leads.firstOrNull { it.id == id } ?: throw StubServer.ApiError(404, "Unknown sales lead")
        if (lead.documentsHandedIn) throw StubServer.ApiError(409, "The documents are already handed in")
        lead.documentsHandedIn = true
        json(mapOf("response" to mapOf("salesLeadId" to lead.id)))
    }
}
