/*
 * Stand-in backend (see StubServer): the support endpoints for an outlet's records -- the payout bank account
 * of the outlet a call is made for (its X-Res-Id header) and the cancelled cheque on file for it. State: the accounts
 * of the outlets paid out to their own account ("101"); an outlet paid out through its owner's account ("202")
 * (an outlet without an account of its own) answers error code 1017, and an outlet the user has no access to is refused.
 * Also: each outlet's FSSAI licence (202 has none on file); each user's support tickets, newest first (the one list: the
 * tickets PartnerOrdersRoutes raises are filed in it and its feedback reads it), each with its thread: a comment on an open ticket, or the reason to
 * reopen a resolved one; the feedback on a support chat (the user's own chat, once each); an outlet's name and
 * location update, raised as a ticket in that list (one open per outlet) with its coordinates added to it; places
 * searched by name and looked up by place id or point (a small gazetteer) for the location pages; each outlet's
 * details page (delivery time and cost for two on file).
 */
package stubserver

fun partnerSupportRoutes(server: StubServer) {
    class Account(val number: String, val beneficiary: String, val ifsc: String, val updatedOn: String)
    val accounts = mapOf("101" to Account("50100012344321", "Spice Route Kitchens", "HDFC0001234", "2 Nov 2026"))

    fun account(call: StubServer.Call): Pair<String, Account?> {
        val user = server.sessions.require(call)
        val resId = call.header("X-Res-Id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "X-Res-Id is required")
        if (resId !in server.outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId to accounts[resId]
    }

    server.get("merchant-app/support/bank-details") { call ->
        val (resId, account) = account(call)
        // The outlets without an account of their own are paid out through their owner's
        account ?: return@get json(mapOf("status" to "failed", "code" to 1017,
            "message" to "Payouts of outlet $resId go to its owner's account: ask the owner to change them"), 404)
        fun component(label: String, value: String) = mapOf("label" to label, "value" to value)
        json(mapOf(
            "title" to "Bank details",
            "account_component" to component("Account number", "X".repeat(account.number.length - 4) + account.number.takeLast(4)),
            "beneficiary_component" to component("Beneficiary name", account.beneficiary),
            "ifsc_component" to component("IFSC code", account.ifsc),
            "account_info" to "Payouts of outlet $resId are sent to this account",
            "last_updated" to "Last updated on ${account.updatedOn}",
            "cancelled_cheque_text" to "Cancelled cheque on record",
            "download_text" to "Download cheque",
            "download_url" to "${url}merchant-app/support/bank-details/cheque?res_id=$resId",
            "issue_header" to "Want to change your bank account?",
            "ticket_params" to mapOf("partner_id" to resId, "category_name" to "Bank details change"),
        ))
    }
    server.get("merchant-app/support/bank-details/cheque") { call ->
        val account = accounts[call.param("res_id")] ?: throw StubServer.ApiError(404, "No cheque on record")
        StubServer.Reply(200, "Cancelled cheque: ${account.beneficiary}, ${account.ifsc}, account ending ${account.number.takeLast(4)}", "text/plain")
    }

    class Licence(val number: String, val holder: String, val validTill: String)
    val licences = mapOf("101" to Licence("11223344556677", "Spice Route Kitchens", "31 Mar 2028"))
    server.get("merchant-app/support/fssai") { call ->
        val (resId, _) = account(call)
        val licence = licences[resId] ?: throw StubServer.ApiError(404, "No FSSAI licence on file for outlet $resId")
        fun row(label: String, value: String) = mapOf("label" to label, "value" to value)
        json(mapOf(
            "title" to "FSSAI licence",
            "details" to listOf(row("Licence number", licence.number), row("Registered to", licence.holder), row("Valid till", licence.validTill)),
        ))
    }
    class Message(val id: String, val text: String, val sender: String, val date: String, val time: String)
    class Ticket(val id: String, val user: String, val subject: String, var status: String, val issue: String, val messages: MutableList<Message>) {
        val closed get() = status == "Resolved"
    }
    val tickets = mutableListOf(
        Ticket("T-502", "1", "Payout for last week not received", "Open", "Payments", mutableListOf(
            Message("1", "The payout for 1 to 7 Dec has not reached my account", "merchant", "8 Dec 2026", "10:05"),
            Message("2", "We are checking this with the bank and will update you", "support", "8 Dec 2026", "12:40"),
        )),
        Ticket("T-501", "1", "Menu item photo is wrong", "Resolved", "Menu", mutableListOf(
            Message("1", "The photo of Paneer Tikka shows a different dish", "merchant", "2 Dec 2026", "09:15"),
            Message("2", "We replaced the photo. Closing this ticket", "support", "3 Dec 2026", "11:00"),
        )),
        Ticket("T-601", "2", "Cannot change outlet timings", "Open", "Outlet", mutableListOf(
            Message("1", "The timings page does not save my changes", "merchant", "10 Dec 2026", "18:20"),
        )),
    )
    fun ticket(call: StubServer.Call, id: String?): Ticket {
        val user = server.sessions.require(call)
        return tickets.firstOrNull { it.id == id && it.user == user } ?: throw StubServer.ApiError(404, "No ticket $id")
    }
    fun message(ticket: Ticket, text: String) {
        val now = java.util.Date()
        ticket.messages.add(Message("${ticket.messages.size + 1}", text, "merchant",
            java.text.SimpleDateFormat("d MMM yyyy", java.util.Locale.ENGLISH).format(now), java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH).format(now)))
    }
    server.fileTicket = { id, user, subject, issue, text -> tickets.add(0, Ticket(id, user, subject, "Open", issue, mutableListOf()).also { message(it, text) }) }
    server.ticketOwner = { id -> tickets.firstOrNull { it.id == id }?.user }
    server.get("merchant-app/support/tickets/{ticket_id}") { call ->
        val ticket = ticket(call, call.pathParam("ticket_id"))
        json(mapOf("ticket_id" to ticket.id, "subject" to ticket.subject, "status" to ticket.status, "issue" to ticket.issue,
            "is_closed" to ticket.closed, "messages" to ticket.messages.map {
                mapOf("id" to it.id, "text" to it.text, "sender" to it.sender, "date" to it.date, "time" to it.time)
            }))
    }
    // A comment on an open ticket; on a resolved one only as the reason to reopen it (which opens it again)
    server.post("merchant-app/support/tickets/update") { call ->
        val sent = call.json()
        val ticket = ticket(call, sent.get("ticket_id")?.takeIf { !it.isJsonNull }?.asString)
        val comment = sent.get("comment")?.takeIf { !it.isJsonNull }?.asString
        if (comment.isNullOrBlank()) throw StubServer.ApiError(400, "Write a comment")
        val reopen = sent.get("reopen")?.asBoolean == true
        if (reopen && !ticket.closed) throw StubServer.ApiError(409, "Ticket ${ticket.id} is open")
        if (!reopen && ticket.closed) throw StubServer.ApiError(409, "Ticket ${ticket.id} is resolved: reopen it to write")
        if (reopen) ticket.status = "Reopened"
        message(ticket, comment)
        json(mapOf("status" to "success", "message" to if (reopen) "Ticket reopened" else "Comment added"))
    }
    // An outlet's name and location update: asked without a name, where it stands (the outlet's open update ticket,
    // and whether it was raised on the same help option); with a name and address, it raises that ticket (one open
    // at a time), to which the coordinates are then added
    val outletUpdates = HashMap<String, Pair<String, String?>>()
    var outletTickets = 0
    fun openUpdate(resId: String) = outletUpdates[resId]?.takeIf { (id, _) -> tickets.any { it.id == id && !it.closed } }
    server.post("merchant-app/support/outlet-details") { call ->
        val (resId, _) = account(call)
        val sent = com.google.gson.JsonParser.parseString(call.param("request_data") ?: "{}").asJsonObject
        fun field(name: String) = sent.get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
        val option = field("support_option_id")
        val name = field("name")
        if (name != null) {
            openUpdate(resId)?.let { throw StubServer.ApiError(409, "Ticket ${it.first} is already open for this update") }
            val address = field("address") ?: throw StubServer.ApiError(400, "Enter the outlet's address")
            val ticket = Ticket("T-${800 + ++outletTickets}", server.sessions.require(call), "Outlet name and location: $name", "Open", "Outlet details", mutableListOf())
            message(ticket, "Name: $name\nAddress: $address")
            tickets.add(0, ticket)
            outletUpdates[resId] = ticket.id to option
        }
        val open = openUpdate(resId)
        json(mapOf("status" to "success", "outlet_details" to mapOf("ticket_id" to open?.first,
            "is_same_support_option" to (open != null && open.second == option), "ticket_category" to "outlet_details")))
    }
    server.post("merchant-app/support/tickets/{ticket_id}/coordinates") { call ->
        val ticket = ticket(call, call.pathParam("ticket_id"))
        if (ticket.closed || outletUpdates.values.none { it.first == ticket.id }) throw StubServer.ApiError(409, "Ticket ${ticket.id} is not an open outlet update")
        val sent = com.google.gson.JsonParser.parseString(call.param("request_body") ?: "{}").asJsonObject
        val lat = sent.get("latitude")?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
        val lng = sent.get("longitude")?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
        if (lat == null || lng == null) throw StubServer.ApiError(400, "Pick the outlet's location on the map")
        message(ticket, "Location: $lat, $lng")
        json(mapOf("status" to "success", "message" to "Location added to ticket ${ticket.id}"))
    }
    server.get("merchant-app/support/tickets") { call ->
        val user = server.sessions.require(call)
        val status = call.param("status")?.takeIf { it.isNotBlank() && it != "all" }
        json(mapOf("tickets" to tickets.filter { it.user == user && (status == null || it.status.equals(status, true)) }.map {
            mapOf("id" to it.id, "ticket_id" to it.id, "subject" to it.subject, "status" to it.status)
        }))
    }
    val chatOwners = mapOf("1" to "1")
    val chatFeedback = HashMap<String, String>()
    server.post("merchant-app/support/chat-feedback") { call ->
        val user = server.sessions.require(call)
        val sent = call.json()
        val session = sent.get("session_id")?.takeIf { !it.isJsonNull }?.asString
        if (session == null || chatOwners[session] != user) throw StubServer.ApiError(404, "No chat $session")
        val comment = sent.get("comment")?.takeIf { !it.isJsonNull }?.asString
        if (comment.isNullOrBlank()) throw StubServer.ApiError(400, "Tell us what the chat did not help with")
        if (session in chatFeedback) throw StubServer.ApiError(409, "Chat $session already has feedback")
        chatFeedback[session] = comment
        json(mapOf("message" to "Thanks for telling us"))
    }

    // Packaging tape ordered from support: the sizes and packs on offer, each outlet's delivery address (a 10-digit
    // phone, a 6-digit pincode, a city of its state among the regions delivered to) and its orders, each priced
    // from the packs' prices; an order needs the address on file and at most each pack's limit
    class TapePack(val id: String, val title: String, val description: String, val price: Int, val max: Int)
    val tapeSizes = listOf(
        mapOf("id" to "tape_48", "title" to "48 mm x 65 m", "image_url" to "", "data" to listOf(mapOf("id" to "tape_48_use", "title" to "For food parcels and small boxes"))),
        mapOf("id" to "tape_72", "title" to "72 mm x 65 m", "image_url" to "", "data" to listOf(mapOf("id" to "tape_72_use", "title" to "For large cartons and bulk orders"))),
    )
    val tapePacks = listOf(
        TapePack("pack_6", "Pack of 6 rolls", "**Rs 240** for 6 rolls", 240, 5),
        TapePack("pack_12", "Pack of 12 rolls", "**Rs 450** for 12 rolls", 450, 3),
    )
    val tapeRegions = mapOf(
        "Delhi" to listOf("New Delhi"),
        "Haryana" to listOf("Gurugram", "Faridabad"),
        "Karnataka" to listOf("Bengaluru", "Mysuru"),
        "Maharashtra" to listOf("Mumbai", "Pune"),
    )
    val tapeAddresses = HashMap<String, Map<String, String>>()
    val tapeOrders = HashMap<String, MutableList<Map<String, Any>>>()
    var tapeOrderCount = 0
    server.get("merchant-app/support/tapes") { call ->
        val (resId, _) = account(call)
        json(mapOf(
            "tapes" to tapeSizes,
            "units" to tapePacks.map { mapOf("id" to it.id, "title" to it.title, "description" to it.description, "price" to it.price, "max_count" to it.max) },
            "address" to tapeAddresses[resId],
            "regions" to tapeRegions.map { (state, cities) -> mapOf("state" to state, "cities" to cities) },
            "orders" to tapeOrders[resId].orEmpty(),
        ))
    }
    server.post("merchant-app/support/tapes/address") { call ->
        val (resId, _) = account(call)
        val sent = call.json()
        fun field(name: String) = sent.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val phone = field("phone")
        val pincode = field("pincode")
        val state = field("state")
        val city = field("city")
        if (!phone.matches(Regex("[0-9]{10}"))) throw StubServer.ApiError(400, "Enter a 10-digit phone number")
        if (!pincode.matches(Regex("[0-9]{6}"))) throw StubServer.ApiError(400, "Enter a 6-digit pincode")
        if (field("address").isBlank()) throw StubServer.ApiError(400, "Enter the delivery address")
        if (city !in tapeRegions[state].orEmpty()) throw StubServer.ApiError(400, "Tapes are not delivered to $city, $state")
        tapeAddresses[resId] = mapOf("phone" to phone, "address" to field("address"), "pincode" to pincode, "city" to city, "state" to state)
        json(mapOf("status" to "success", "message" to "Delivery address saved"))
    }
    server.post("merchant-app/support/tapes/orders") { call ->
        val (resId, _) = account(call)
        val sent = call.json()
        val tapeId = sent.get("tape_id")?.takeIf { !it.isJsonNull }?.asString
        if (tapeSizes.none { it["id"] == tapeId }) throw StubServer.ApiError(400, "Pick a tape size")
        tapeAddresses[resId] ?: throw StubServer.ApiError(409, "Add a delivery address before ordering")
        val units = sent.getAsJsonObject("units")?.entrySet()?.associate { it.key to it.value.asInt }.orEmpty().filterValues { it > 0 }
        if (units.isEmpty()) throw StubServer.ApiError(400, "Pick at least one pack")
        var total = 0
        for ((id, count) in units) {
            val pack = tapePacks.firstOrNull { it.id == id } ?: throw StubServer.ApiError(400, "No pack $id")
            if (count > pack.max) throw StubServer.ApiError(400, "At most ${pack.max} of ${pack.title} per order")
            total += count * pack.price
        }
        val orderId = "TP-${1000 + ++tapeOrderCount}"
        tapeOrders.getOrPut(resId) { mutableListOf() }.add(0, mapOf("order_id" to orderId, "tape_id" to tapeId!!, "units" to units, "total" to total,
            "address" to tapeAddresses.getValue(resId)))
        json(mapOf("status" to "success", "order_id" to orderId, "total" to total, "message" to "Order $orderId placed: Rs $total"))
    }

    // Location search and lookup for the location pages: a small gazetteer of places, searched by name or area,
    // looked up by place id, or a point named after the nearest place within 2 km (else shown by its coordinates)
    class Place(val id: String, val name: String, val area: String, val lat: Double, val lng: Double)
    val places = listOf(
        Place("pl-indiranagar-100ft", "100 Feet Road", "Indiranagar, Bengaluru", 12.9719, 77.6412),
        Place("pl-koramangala-5", "Koramangala 5th Block", "Koramangala, Bengaluru", 12.9352, 77.6245),
        Place("pl-mg-road", "MG Road Metro", "MG Road, Bengaluru", 12.9756, 77.6066),
        Place("pl-hsr-27", "27th Main Road", "HSR Layout, Bengaluru", 12.9116, 77.6389),
        Place("pl-cp-delhi", "Connaught Place", "New Delhi", 28.6315, 77.2167),
        Place("pl-cyber-hub", "Cyber Hub", "DLF Phase 2, Gurugram", 28.4950, 77.0895),
    )
    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
    server.get("merchant-app/support/location/search") { call ->
        server.sessions.require(call)
        val query = call.param("query")?.trim()?.lowercase().orEmpty()
        if (query.length < 3) throw StubServer.ApiError(400, "Type at least 3 letters")
        val found = places.filter { query in it.name.lowercase() || query in it.area.lowercase() }.take(5)
        json(mapOf("results" to found.map { mapOf("title" to it.name, "description" to it.area, "place_id" to it.id) }))
    }
    server.post("merchant-app/support/location/details") { call ->
        server.sessions.require(call)
        val sent = call.json()
        val type = sent.get("type")?.takeIf { !it.isJsonNull }?.asString
        val data = sent.getAsJsonObject("data")
        fun field(name: String) = data?.get(name)?.takeIf { !it.isJsonNull }?.asString
        val (name, lat, lng) = when (type) {
            "google_place_id" -> {
                val place = places.firstOrNull { it.id == field("place_id") } ?: throw StubServer.ApiError(404, "Unknown place")
                Triple(place.name + ", " + place.area, place.lat, place.lng)
            }
            "latlong" -> {
                val lat = field("latitude")?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
                val lng = field("longitude")?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
                if (lat == null || lng == null) throw StubServer.ApiError(400, "A point needs its latitude and longitude")
                val near = places.minByOrNull { distanceKm(lat, lng, it.lat, it.lng) }?.takeIf { distanceKm(lat, lng, it.lat, it.lng) <= 2.0 }
                Triple(near?.let { "Near ${it.name}, ${it.area}" } ?: "%.5f, %.5f".format(lat, lng), lat, lng)
            }
            else -> throw StubServer.ApiError(400, "Unknown lookup type $type")
        }
        json(mapOf("type" to type, "data" to mapOf("place_id" to field("place_id"), "latitude" to lat, "longitude" to lng, "place_name" to name)))
    }
    // The outlet details page: each outlet's delivery time and cost for two as on file, and the pitch that follows
    class OutletInfo(val deliveryMinutes: Int, val costForTwo: Int)
    val outletInfo = mapOf("101" to OutletInfo(30, 400), "202" to OutletInfo(45, 250))
    server.get("merchant-app/outlet/info") { call ->
        val (resId, _) = account(call)
        val info = outletInfo[resId] ?: throw StubServer.ApiError(404, "No details on file for outlet $resId")
        json(mapOf(
            "eta_text" to "Delivers in about ${info.deliveryMinutes} minutes",
            "cost_display_text" to "Rs ${info.costForTwo} for two",
            "order_pitch_text" to if (info.deliveryMinutes <= 30) "Quick delivery: the outlet is shown to more customers nearby"
                else "Deliver within 30 minutes to be shown to more customers nearby",
            "should_show_delivery_settings" to false,
        ))
    }
}
