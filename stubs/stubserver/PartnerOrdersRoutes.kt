/*
 * Stand-in backend (see StubServer): the order endpoints -- the outlets' order lists, one order
 * by id, and the actions an outlet takes on an order (accept, accept a scheduled order, mark ready,
 * add preparation time -- 20 minutes at most in all --, hand to its own delivery staff), and the staff an outlet may hand orders to. State: the orders of outlets "101" and "202",
 * moved through their states by these calls, and the outlets' delivery staff; support's customer contact for a live order,
 * support's help tree (its order issues listed from the caller's live orders, each with the order help option's reasons for that order; a leaf option with its page's texts and button; the order help option's reasons, each naming its rejection reason), and the feedback on the
 * users' support tickets (once per ticket); the users' escalation levels and the tickets raised at them (once per level);
 * the tickets raised from the help tree's ticket options (one open ticket per user and option); the reasons offered for a
 * concern about an order's open complaint, and the concern raised (once per order); the orders an outlet let time out
 * and its acknowledgement of them (once, by one of the actions offered); the reasons offered for rejecting a new order, the
 * dishes an outlet marked out of stock (which a rejection for that reason needs) and until when a closed outlet stays offline
 * (with why an outlet is offline: that rejection, or timed-out orders not acknowledged);
 * the kitchen audit report page and the report sent as a ticket (one open per outlet);
 * a large order's request for a second rider, answered once (or, from its more-help sheet, with how many more); an order's timeline (the states
 * it went through, then the one it waits on); the orders screen's communications (a banner of the open complaints).
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun partnerOrdersRoutes(server: StubServer) {
    // outlet -> its own delivery staff (staff id -> name and phone)
    val staff = mapOf("101" to mapOf("s-1" to ("Manoj" to "9000000001"), "s-2" to ("Irfan" to "9000000002")))
    val liveStates = setOf("NEW", "ACCEPTED", "PREPARING", "READY")
    val returningStates = setOf("RETURN_INIT", "RETURN_ACK")
    val maxDelayMinutes = 20

    class Order(
        val id: String, val resId: String, firstState: String, val customer: String, val dishes: List<Triple<String, Int, Double>>,
        val scheduled: Boolean = false, val platformDelivery: Boolean = true,
    ) {
        // the states the order went through, in order (its timeline)
        val history = mutableListOf(firstState)
        var state: String = firstState
            set(value) { field = value; history += value }
        var prepMinutes = 20
        var delayMinutes = 0
        var rider: Pair<String, String>? = null
        // a large order's request for a second platform rider: ACTION_PENDING until the outlet answers it
        var riderRequest: String? = null
        val createdAt = "2026-12-15T11:${id.takeLast(2)}:00Z"
        val total get() = dishes.sumOf { it.second * it.third }

        fun nextStates() = when (state) {
            "NEW" -> listOf(if (scheduled) "ACCEPTED" else "PREPARING", "MERCHANT_REJECTED")
            "ACCEPTED" -> listOf("PREPARING")
            "PREPARING" -> listOf("READY")
            "READY" -> listOf("DISPATCHED")
            else -> emptyList()
        }

        fun json() = JsonObject().apply {
            addProperty("id", id); addProperty("displayId", id); addProperty("resId", resId)
            addProperty("state", state); addProperty("createdAt", createdAt)
            addProperty("isScheduled", scheduled); addProperty("zomatoDelivered", platformDelivery)
            add("nextStates", JsonArray().apply { nextStates().forEach { add(it) } })
            add("creator", JsonObject().apply {
                addProperty("name", customer); addProperty("phone", "98450${id.takeLast(5)}")
                add("address", JsonObject().apply { addProperty("line", "${id.takeLast(2).toInt()} Lake View Road"); addProperty("locality", "Indiranagar") })
            })
            add("cartDetails", JsonObject().apply {
                add("items", JsonObject().apply {
                    add("dishes", JsonArray().apply {
                        dishes.forEachIndexed { i, (name, qty, cost) -> add(JsonObject().apply {
                            addProperty("id", "$id-$i"); addProperty("name", name); addProperty("quantity", qty)
                            addProperty("dishUnitCost", cost); addProperty("dishTotalCost", qty * cost)
                        }) }
                    })
                })
                add("total", JsonObject().apply { add("details", JsonObject().apply { addProperty("name", "Total"); addProperty("amount", "₹%.2f".format(total)) }) })
            })
            add("paymentDetails", JsonObject().apply { addProperty("amount", "₹%.2f".format(total)); addProperty("type", "PAID"); addProperty("method", "Online") })
            add("handoverDetails", JsonObject().apply {
                addProperty("minTime", 10); addProperty("maxTime", 60); addProperty("stepSize", 5); addProperty("time", prepMinutes)
                addProperty("preparationDelayTime", delayMinutes); addProperty("isPreparationDelayAllowed", state == "PREPARING")
            })
            riderRequest?.let { status ->
                add("orderActions", JsonArray().apply { add(JsonObject().apply {
                    addProperty("type", "RIDER_REQUEST"); addProperty("status", status)
                    add("title", JsonObject().apply { addProperty("text", "Order $id is large") })
                    add("subtitle", JsonObject().apply { addProperty("text", "Send a second delivery partner to carry it?") })
                }) })
            }
            add("supportingRiderDetails", JsonArray().apply {
                rider?.let { (name, phone) -> add(JsonObject().apply { addProperty("name", name); addProperty("phone", phone) }) }
            })
        }
    }

    val orders = linkedMapOf<String, Order>()
    fun add(order: Order) { orders[order.id] = order }
    add(Order("9001", "101", "NEW", "Neha", listOf(Triple("Paneer Tikka", 1, 240.0), Triple("Butter Naan", 2, 45.0))))
    add(Order("9002", "101", "PREPARING", "Arjun", listOf(Triple("Veg Biryani", 1, 210.0))).apply { riderRequest = "ACTION_PENDING" })
    add(Order("9003", "101", "NEW", "Sara", listOf(Triple("Masala Dosa", 2, 90.0)), scheduled = true))
    add(Order("9004", "101", "DELIVERED", "Kabir", listOf(Triple("Dal Makhani", 1, 180.0))))
    add(Order("9005", "101", "PREPARING", "Meera", listOf(Triple("Thali", 1, 250.0)), platformDelivery = false))
    add(Order("9006", "101", "RETURN_INIT", "Dev", listOf(Triple("Chole Bhature", 1, 150.0))))
    add(Order("9101", "202", "NEW", "Farah", listOf(Triple("Quinoa Bowl", 1, 320.0))))
    // orders with a customer complaint still open
    val openComplaints = linkedSetOf("9004")

    fun StubServer.outlets(call: StubServer.Call): Set<String> {
        val all = server.outletsOf(sessions.require(call))
        return call.param("res_id")?.takeIf { it.isNotBlank() }?.let { all.intersect(setOf(it)) } ?: all
    }
    fun StubServer.order(call: StubServer.Call, id: String?): Order {
        val order = orders[id] ?: throw StubServer.ApiError(404, "No order $id")
        if (order.resId !in server.outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to order $id")
        return order
    }
    fun StubServer.idsPage(call: StubServer.Call, pick: (Order) -> Boolean): StubServer.Reply {
        val outlets = outlets(call)
        val ids = orders.values.filter { it.resId in outlets && pick(it) }.map { mapOf("id" to it.id) }
        return json(mapOf("order_ids" to ids, "count" to ids.size))
    }

    server.get("merchant-app/orders/active-ids") { call -> idsPage(call) { it.state in liveStates } }
    server.get("merchant-app/orders/returning-ids") { call -> idsPage(call) { it.state in returningStates } }
    server.get("merchant-app/orders/open-issues") { call ->
        val outlets = outlets(call)
        val ids = openComplaints.filter { orders[it]?.resId in outlets }
        json(mapOf("entities" to ids.map { mapOf("tab_id" to it) }, "count" to ids.size))
    }
    // The orders screen's communications: a strip banner telling of the outlets' orders with an open complaint (none without).
    server.get("merchant-app/orders/communications") { call ->
        val outlets = outlets(call)
        val complained = openComplaints.filter { orders[it]?.resId in outlets }
        json(if (complained.isEmpty()) emptyMap() else mapOf("top_strip_banner" to mapOf("title" to mapOf("text" to
            if (complained.size == 1) "Order ${complained.single()} has an open complaint" else "${complained.size} orders have an open complaint"))))
    }

    // The compensation an order carries: what the outlet is paid if the customer cancels after it
    // accepts, the preparation time it is held to (with any time added), and a late rider's wait.
    server.get("merchant-app/orders/{order_id}/policy") { call ->
        val order = order(call, call.pathParam("order_id"))
        val due = call.param("due_date")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "due_date missing")
        val calculated = call.param("calculation_date")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "calculation_date missing")
        val rows = mutableListOf(
            mapOf("title" to "Customer cancels after you accept", "subtitle" to "You are paid ₹%.2f, the full order value".format(order.total)),
            mapOf("title" to "Order ready after ${order.prepMinutes + order.delayMinutes} mins", "subtitle" to "No compensation if the customer cancels for the delay"),
        )
        if (order.platformDelivery) rows += mapOf("title" to "Rider arrives late", "subtitle" to "You are paid ₹%.2f for the wait".format(order.total / 10))
        json(mapOf(
            "title" to "Compensation policy for order ${order.id}",
            "policies" to rows,
            "detailed_policy" to "Calculated on $calculated; paid with your settlement of $due.",
        ))
    }
    // Support's call to the customer (an item out of stock, a live-order issue): only while the order is live
    server.get("merchant-app/support/orders/{order_id}/customer-contact") { call ->
        val order = order(call, call.pathParam("order_id"))
        if (order.state !in liveStates) throw StubServer.ApiError(403, "Order ${order.id} is no longer live")
        json(mapOf("customer_contact_number" to "98450${order.id.takeLast(5)}"))
    }
    // Support's help tree: option id -> (title, type, ids of the options under it)
    val helpTree = mapOf(
        "1" to Triple("How can we help you?", "default", listOf("10", "20", "30", "60")),
        "10" to Triple("Issue with a live order", "default", emptyList()),
        "20" to Triple("Payments and settlements", "default", listOf("21", "22")),
        "21" to Triple("Settlement not received", "raise_ticket", emptyList()),
        "22" to Triple("Download invoices", "text_detail", emptyList()),
        "30" to Triple("Outlet timings", "default", emptyList()),
        // the order help option (named by the support config, preference salesforce_chat_sdk, which nothing in the app writes: the tests store it): why a live order can't go ahead
        "40" to Triple("What's wrong with this order?", "radio", listOf("41", "42")),
        "41" to Triple("Items out of stock", "radio", emptyList()),
        "42" to Triple("Kitchen is full", "radio", emptyList()),
        "50" to Triple("Order packaging tapes", "default", emptyList()),
        "60" to Triple("Talk to us", "default", emptyList()),
    )
    // The rejection reason each of the order help option's choices stands for
    val helpReasons = mapOf("41" to "1", "42" to "2")
    // What a leaf option's page shows (the option page's meta): its texts, and the button that raises its ticket
    fun text(text: String) = mapOf("text" to text)
    val helpPages = mapOf(
        "21" to mapOf("title" to text("Tell us which settlement is missing"), "show_am_card" to true,
            "button" to mapOf("action_type" to "raise_ticket", "text" to text("Raise a ticket"), "category" to "Payments")),
        "22" to mapOf("title" to text("Invoices are sent to your email"),
            "subtitle" to text("Each week's invoice reaches the owner's email on Monday")),
        "30" to mapOf("title" to text("Change your outlet's timings"), "texts" to listOf(text("Timings change from the next day")),
            "widget" to mapOf("title" to "Did this answer your question?")),
        "40" to mapOf("title" to text("What's wrong with this order?"), "show_order_card" to true),
        "50" to mapOf("title" to text("Packaging tapes seal your parcels"),
            "button" to mapOf("action_type" to "order_tapes", "text" to text("Order tapes"), "enabled" to true, "deeplink" to "partner-app://order-tapes")),
        // the support chat's option: its button starts a chat with support
        "60" to mapOf("title" to text("Our team answers in the chat"), "button" to mapOf("action_type" to "chat", "text" to text("Chat with us"))),
    )
    // (a plain option with a page opens it, fetched: its action "api"; the manager card only for an outlet with a manager)
    fun option(id: String, title: String, type: String, subOptions: List<Map<String, Any>>, managed: Boolean = false) =
        mapOf("id" to id, "title" to mapOf("text" to title), "type" to type, "sub_options" to subOptions) +
            (helpPages[id]?.let { mapOf("meta" to if (managed) it else it - "show_am_card") } ?: emptyMap()) + (helpReasons[id]?.let { mapOf("reason_id" to it) } ?: emptyMap()) +
            (if (type == "default" && id in helpPages) mapOf("action" to mapOf("value" to "api")) else emptyMap())
    server.post("merchant-app/support/options") { call ->
        val id = call.json().get("option_id")?.takeIf { !it.isJsonNull }?.asString ?: "1"
        val managed = call.header("X-Res-Id")?.let(server.hasManager) == true
        // a live order's option (10-<order id>): the order help option's reasons, for that order while it is live
        val orderOf = id.removePrefix("10-").takeIf { it != id }?.let { server.order(call, it) }
        if (orderOf != null && orderOf.state !in liveStates) throw StubServer.ApiError(403, "Order ${orderOf.id} is no longer live")
        val (title, type, children) = helpTree[if (orderOf != null) "40" else id] ?: throw StubServer.ApiError(404, "No support option $id")
        val subOptions = if (id == "10") {
            // one option per live order of the caller's outlets, each fetched with its order's id
            val outlets = server.outletsOf(sessions.require(call))
            orders.values.filter { it.resId in outlets && it.state in liveStates }
                .map { option("10-${it.id}", "Order ${it.id} (${it.customer})", "default", emptyList()) +
                    mapOf("order_id" to it.id, "action" to mapOf("value" to "api")) }
        } else {
            sessions.require(call)
            children.map { child -> helpTree.getValue(child).let { option(child, it.first, it.second, emptyList(), managed) } }
        }
        json(mapOf("option" to option(id, title, type, subOptions, managed) + (orderOf?.let { mapOf("meta" to helpPages.getValue("40"), "order_id" to it.id) } ?: emptyMap())))
    }
    // The feedback given on each support ticket (the support routes' list), at most once
    val ticketFeedback = HashMap<String, JsonObject>()
    // The answer to an option page's "was this helpful?" (yes or no), once per user, option and order
    val optionFeedback = HashMap<Triple<String, String, String?>, String>()
    server.post("merchant-app/support/feedback") { call ->
        val user = sessions.require(call)
        val sent = call.json()
        val ticketId = sent.get("ticket_id")?.takeIf { !it.isJsonNull }?.asString
        val optionId = sent.get("support_option")?.takeIf { !it.isJsonNull }?.asString
        if (ticketId == null && optionId != null) {
            if (helpPages[optionId]?.containsKey("widget") != true) throw StubServer.ApiError(404, "Option $optionId asks for no feedback")
            val answer = sent.get("feedback")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it == "yes" || it == "no" }
                ?: throw StubServer.ApiError(400, "Answer yes or no")
            val key = Triple(user, optionId, sent.get("order_id")?.takeIf { !it.isJsonNull }?.asString)
            if (key in optionFeedback) throw StubServer.ApiError(409, "Option $optionId already has your feedback")
            optionFeedback[key] = answer
            return@post json(mapOf("status" to "success", "message" to "Thanks for your feedback"))
        }
        if (ticketId == null || ticketOwner(ticketId) != user) throw StubServer.ApiError(404, "No ticket $ticketId")
        if (ticketId in ticketFeedback) throw StubServer.ApiError(409, "Ticket $ticketId already has feedback")
        if (sent.getAsJsonArray("tags")?.size()?.takeIf { it > 0 } == null && sent.get("description")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank())
            throw StubServer.ApiError(400, "Pick at least one tag or tell us more")
        ticketFeedback[ticketId] = sent
        json(mapOf("status" to "success", "message" to "Thanks for your feedback"))
    }
    // The preparation time an order may still take: steps of 5 minutes, up to maxDelayMinutes in all, only while preparing
    server.get("merchant-app/orders/{order_id}/delay") { call ->
        val order = order(call, call.pathParam("order_id"))
        if (order.state != "PREPARING") throw StubServer.ApiError(409, "Order ${order.id} is ${order.state}")
        json(mapOf("title" to "Add preparation time", "allowed_buckets_in_minutes" to listOf(5, 10, 15).filter { order.delayMinutes + it <= maxDelayMinutes }))
    }
    // Order timeouts: the orders an outlet did not accept in time (which turned it offline), and how the
    // outlet acknowledged them (once, by one of the actions offered)
    val missedOrders = mapOf("101" to listOf("8801", "8802"))
    val timeoutActions = linkedMapOf(
        "view_reason" to ("See why you are offline" to "partner-app://why-res-offline"),
        "contact_support" to ("Contact support" to "partner-app://support"),
    )
    val timeoutAcks = HashMap<String, String>()
    fun StubServer.timedOutOutlet(call: StubServer.Call): Pair<String, List<String>> {
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id missing")
        if (resId !in server.outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId to (missedOrders[resId] ?: throw StubServer.ApiError(404, "No order timeout for outlet $resId"))
    }
    server.get("merchant-app/orders/timeout") { call ->
        val (resId, missed) = timedOutOutlet(call)
        val ack = timeoutAcks[resId]
        json(mapOf(
            "title" to "Order timeout",
            "banner" to mapOf(
                "title" to "${missed.size} orders were not accepted in time",
                "subtitle" to (ack?.let { "Acknowledged: ${timeoutActions.getValue(it).first}" } ?: "Your outlet was turned offline"),
            ),
            "info" to missed.map { "Order $it timed out" },
            "actions" to if (ack != null) emptyList() else timeoutActions.map { (type, action) ->
                mapOf("title" to action.first, "deeplink" to action.second, "type" to type)
            },
            "button" to mapOf("type" to "deeplink", "title" to "Raise a ticket", "deeplink" to mapOf("url" to "partner-app://support")),
        ))
    }
    server.post("merchant-app/orders/timeout/acknowledge") { call ->
        val (resId, _) = timedOutOutlet(call)
        val type = call.param("type")
        if (type !in timeoutActions) throw StubServer.ApiError(400, "Unknown action $type")
        timeoutAcks[resId]?.let { throw StubServer.ApiError(409, "Timeout already acknowledged") }
        timeoutAcks[resId] = type!!
        json(mapOf("status" to "success", "message" to "Timeout acknowledged"))
    }
    // The outlet's answer to an order's pending rider request: raise it (a second rider is sent) or decline it, once
    server.post("merchant-app/orders/{order_id}/extra-rider") { call ->
        val order = order(call, call.pathParam("order_id"))
        if (order.riderRequest != "ACTION_PENDING") throw StubServer.ApiError(409, "Order ${order.id} has no open rider request")
        val raise = call.param("raise_request")?.toBooleanStrictOrNull() ?: throw StubServer.ApiError(400, "raise_request missing")
        order.riderRequest = if (raise) "ACTION_RAISED" else "ACTION_DECLINED"
        json(mapOf("dialog" to mapOf(
            "title" to if (raise) "A second delivery partner is on the way" else "Request declined",
            "message" to if (raise) "Hand order ${order.id} over in two parts" else "Order ${order.id} goes with one delivery partner",
            "positive_button" to mapOf("text" to "OK"),
        )))
    }
    // The outlet's own delivery staff, for the sheet that hands an order to one of them
    server.get("merchant-app/delivery-staff") { call ->
        val resId = call.param("res_id")
        if (resId !in server.outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        json(mapOf(
            "title" to "Assign your delivery staff",
            "staff" to staff[resId].orEmpty().map { (id, person) -> mapOf("id" to id, "name" to person.first, "phone" to person.second) },
            "button" to mapOf("text" to "Assign"),
            "no_staff_config" to mapOf("title" to "No delivery staff yet", "subtitle" to "Staff you add show here"),
        ))
    }
    // A large order's more-help sheet (for an open rider request): the partners it may still ask for, and its answer, once
    val helpOptions = mapOf("1" to "One more delivery partner", "2" to "Two more delivery partners")
    server.get("merchant-app/orders/{order_id}/additional-help") { call ->
        val order = order(call, call.pathParam("order_id"))
        if (order.riderRequest != "ACTION_PENDING") throw StubServer.ApiError(409, "Order ${order.id} has no open rider request")
        json(mapOf(
            "title" to "Order ${order.id} needs more hands",
            "question" to "How many more delivery partners should carry it?",
            "options" to helpOptions.map { (id, text) -> mapOf("id" to id, "text" to text) },
        ))
    }
    server.post("merchant-app/orders/additional-help") { call ->
        val request = call.json()
        val order = order(call, request.get("order_id")?.asString)
        if (order.riderRequest != "ACTION_PENDING") throw StubServer.ApiError(409, "Order ${order.id} has no open rider request")
        val option = request.get("option_id")?.takeUnless { it.isJsonNull }?.asString
        val help = helpOptions[option] ?: throw StubServer.ApiError(400, "Pick how many delivery partners")
        order.riderRequest = "ACTION_RAISED"
        json(mapOf("message" to "$help will come for order ${order.id}"))
    }
    // Rejection: the reasons offered (1: dishes out of stock, marked first; 12: closed, with when the outlet comes
    // back online, "21" a time the outlet picks), the dishes each outlet marked out of stock, and until when a
    // rejecting outlet stays offline (epoch seconds)
    val rejectReasons = listOf(1 to "Items out of stock", 2 to "Kitchen is full", 3 to "Outlet is closing soon", 12 to "Outlet is closed")
    val outOfStock = HashMap<String, MutableSet<String>>()
    val offlineUntil = HashMap<String, Long>()
    // outlet -> the order whose rejection (outlet closed) took it offline
    val offlineOrder = HashMap<String, String>()
    fun HashMap<String, MutableSet<String>>.orEmpty(resId: String): Set<String> = this[resId].orEmpty()
    server.get("merchant-app/orders/{order_id}/rejection-info") { call ->
        val order = order(call, call.pathParam("order_id"))
        if (order.state != "NEW") throw StubServer.ApiError(409, "Order ${order.id} is ${order.state}; only a new order can be rejected")
        json(mapOf("rejection_info" to mapOf("reject_reasons" to rejectReasons.map { (id, title) ->
            mapOf<String, Any>(
                "id" to id, "title" to title, "analytics_name" to title.lowercase().replace(' ', '_'),
                "auto_turn_on_options" to if (id != 12) emptyList() else listOf(
                    mapOf("id" to "1", "text" to "In 2 hours", "time" to "7200"),
                    mapOf("id" to "2", "text" to "Tomorrow, same time", "time" to "86400"),
                    mapOf("id" to "21", "text" to "Pick a date and time"),
                ),
            )
        })))
    }
    server.post("merchant-app/orders/mark-oos") { call ->
        val sent = call.json()
        val order = order(call, sent.get("order_id")?.takeIf { !it.isJsonNull }?.asString)
        val dishIds = sent.getAsJsonArray("dish_ids")?.map { it.asString }.orEmpty()
        if (dishIds.isEmpty()) throw StubServer.ApiError(400, "Pick the dishes out of stock")
        val own = order.dishes.indices.map { "${order.id}-$it" }
        dishIds.firstOrNull { it !in own }?.let { throw StubServer.ApiError(404, "No dish $it in order ${order.id}") }
        outOfStock.getOrPut(order.resId) { linkedSetOf() }.addAll(dishIds)
        json(mapOf("status" to "success", "message" to "${dishIds.size} items marked out of stock"))
    }
    partnerRefundRoutes(server) { call, id -> order(call, id).let { it.id to it.total } }
    // an order's timeline: the states it went through, then the next one it waits on
    server.get("merchant-app/orders/timeline") { call ->
        val order = order(call, call.param("order_id"))
        fun step(state: String, viewType: String) = mapOf("tag" to state, "view_type" to viewType, "display_message" to mapOf("text" to state))
        val passed = order.history.map { step(it, if (it.endsWith("REJECTED")) "FAILED" else "COMPLETE") }
        json(mapOf("steps" to passed + listOfNotNull(order.nextStates().firstOrNull()?.let { step(it, "INCOMPLETE") })))
    }
    server.get("merchant-app/orders/{order_id}") { call ->
        json(JsonObject().apply { addProperty("status", "success"); add("order", order(call, call.pathParam("order_id")).json()) })
    }
    server.post("merchant-app/orders/action/{code}") { call ->
        // codes 1 and 2 send a form, the others the order as JSON
        val form = call.form()
        val sent = if (form.isEmpty()) call.json() else JsonObject()
        val order = order(call, form["id"] ?: sent.get("id")?.takeIf { !it.isJsonNull }?.asString)
        fun expect(state: String) {
            if (order.state != state) throw StubServer.ApiError(409, "Order ${order.id} is ${order.state}, not $state")
        }
        val message = when (call.pathParam("code")) {
            // accept, with the preparation time the outlet picked
            "3" -> {
                expect("NEW")
                if (order.scheduled) throw StubServer.ApiError(409, "Order ${order.id} is scheduled; accept it as scheduled")
                val minutes = sent.getAsJsonObject("handoverDetails")?.get("time")?.asInt ?: order.prepMinutes
                if (minutes !in 10..60 || minutes % 5 != 0) throw StubServer.ApiError(400, "Preparation time must be 10 to 60 minutes, in steps of 5")
                order.prepMinutes = minutes
                order.state = "PREPARING"
                "Order accepted"
            }
            "34" -> {
                expect("NEW")
                if (!order.scheduled) throw StubServer.ApiError(409, "Order ${order.id} is not scheduled")
                order.state = "ACCEPTED"
                "Scheduled order accepted"
            }
            "19" -> { expect("PREPARING"); order.state = "READY"; "Order marked ready" }
            "33" -> {
                expect("PREPARING")
                val minutes = call.param("pickup_delay_mins")?.toIntOrNull()?.takeIf { it > 0 }
                    ?: throw StubServer.ApiError(400, "pickup_delay_mins missing")
                if (order.delayMinutes + minutes > maxDelayMinutes) throw StubServer.ApiError(400, "At most $maxDelayMinutes minutes may be added in all")
                order.delayMinutes += minutes
                "Preparation time extended by $minutes minutes"
            }
            "30" -> {
                if (order.platformDelivery) throw StubServer.ApiError(409, "Order ${order.id} is delivered by the platform's riders")
                if (order.state !in liveStates) throw StubServer.ApiError(409, "Order ${order.id} is ${order.state}")
                order.rider = staff[order.resId]?.get(call.param("key_rider_id")) ?: throw StubServer.ApiError(404, "No such delivery staff")
                "${order.rider!!.first} will deliver this order"
            }
            // reject, for one of the reasons offered, with what that reason takes
            "2" -> {
                expect("NEW")
                val reason = form["reason_id"]?.toIntOrNull()?.takeIf { id -> rejectReasons.any { it.first == id } }
                    ?: throw StubServer.ApiError(400, "Pick a reason for the rejection")
                if (reason == 1) {
                    val dishIds = form["dish_ids"]?.split(",").orEmpty()
                    if (dishIds.isEmpty()) throw StubServer.ApiError(400, "Pick the dishes out of stock")
                    if (!outOfStock.orEmpty(order.resId).containsAll(dishIds)) throw StubServer.ApiError(409, "Mark the dishes out of stock first")
                }
                if (reason == 12) {
                    val back = form["turn_on_time"]?.toLongOrNull() ?: throw StubServer.ApiError(400, "Pick when the outlet comes back online")
                    if (back * 1000 <= System.currentTimeMillis()) throw StubServer.ApiError(400, "The outlet can't come back online in the past")
                    offlineUntil[order.resId] = back
                    offlineOrder[order.resId] = order.id
                }
                order.state = "MERCHANT_REJECTED"
                "Order rejected"
            }
            else -> throw StubServer.ApiError(400, "Unsupported order action ${call.pathParam("code")}")
        }
        publishOrderEvent(order.resId, "order_update", order.id)
        json(JsonObject().apply { addProperty("status", "success"); addProperty("message", message); add("order", order.json()) })
    }
    // Why the outlet (X-Res-Id) is offline: closed by a rejection until a time still to come, and orders it let time
    // out that it hasn't acknowledged; with any reason, a ticket to support as the page's action
    server.get("merchant-app/support/res-offline") { call ->
        val resId = call.header("X-Res-Id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "X-Res-Id is required")
        if (resId !in server.outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        val reasons = mutableListOf<Map<String, String>>()
        val until = offlineUntil[resId]?.takeIf { it * 1000 > System.currentTimeMillis() }
        val closedBy = offlineOrder[resId]?.takeIf { until != null }
        closedBy?.let { reasons += mapOf("text" to "Order $it was rejected as the outlet is closed", "deeplink" to "partner-app://order-details?tabId=$it") }
        val missed = missedOrders[resId]?.takeIf { timeoutAcks[resId] == null }.orEmpty()
        if (missed.isNotEmpty()) reasons += mapOf("text" to "${missed.size} orders were not accepted in time", "deeplink" to "partner-app://order-timeout?asset_id=$resId")
        json(buildMap {
            put("title", if (reasons.isEmpty()) "Your outlet is online" else "Your outlet is offline")
            put("reasons", reasons)
            (closedBy ?: missed.firstOrNull())?.let { put("order_id", it) }
            until?.let { put("online_at", it) }
            if (reasons.isNotEmpty()) put("action", mapOf(
                "text" to "Contact support", "ticket_category" to "outlet_offline", "description" to "Outlet $resId is offline",
            ))
        })
    }
    // Escalation: each user's chain of contacts above the account manager; a level's ticket, once raised, stays open,
    // and the next level names it as its previous reference
    val escalationChain = mapOf("1" to listOf("city.lead@example.com", "regional.head@example.com"))
    val escalated = HashMap<Pair<String, Int>, String>()
    var raisedTickets = 0
    // (user, help option) -> the ticket raised on it, open
    val optionTickets = HashMap<Pair<String, String>, String>()
    // order -> the concern raised on its complaint, open
    val concerns = HashMap<String, String>()
    val concernReasons = listOf("The food was delivered as ordered" to true, "The customer's claim is wrong" to false)
    // A concern about an order's open complaint (the complaint's tab is its order): the reasons to pick and what its ticket is filed under
    server.get("merchant-app/support/raise-concern/options") { call ->
        val order = order(call, call.param("level"))
        if (order.id !in openComplaints) throw StubServer.ApiError(404, "Order ${order.id} has no open complaint")
        val category = if (call.param("is_post_settlement") == "true") "Settled complaint" else "Complaint refund"
        fun reason(title: String, optional: Boolean) =
            mapOf("title" to mapOf("text" to title), "placeholder_text" to "Tell us more", "issue_description" to title, "is_optional" to optional)
        json(mapOf(
            "page_title" to "Raise a concern",
            "options" to concernReasons.map { reason(it.first, it.second) },
            "primary_button" to mapOf("text" to "Submit"),
            "ticket_params" to mapOf("partner_id" to order.resId, "category_name" to category, "order_id" to order.id),
        ))
    }
    fun emails(vararg list: String) = JsonArray().apply { list.forEach { add(it) } }
    server.get("merchant-app/support/escalation") { call ->
        val user = sessions.require(call)
        val pocs = JsonArray()
        escalationChain[user].orEmpty().forEachIndexed { level, to ->
            pocs.add(JsonObject().apply {
                add("details", JsonObject().apply {
                    add("to_cc", emails(to)); add("cc_emails", emails("am.$user@example.com"))
                    addProperty("description", "Escalate your concern to $to")
                    addProperty("reference_id", "ESC-$user-${level + 1}")
                    addProperty("previous_reference_id", escalated[user to level - 1])
                })
                add("ticket_create_detail", JsonObject().apply {
                    add("to_emails", emails(to)); add("cc_emails", emails("am.$user@example.com"))
                    addProperty("email_body", "Escalation level ${level + 1}")
                })
            })
        }
        json(mapOf("pocs" to pocs))
    }
    // The kitchen audit report page of the outlet (X-Res-Id): what the upload takes, and the audit tickets it raised
    // (a report goes as a "kitchen_closure" ticket with the file attached, one open per outlet)
    val auditTickets = HashMap<String, String>()
    fun StubServer.auditOutlet(call: StubServer.Call): String {
        val resId = call.header("X-Res-Id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "X-Res-Id is required")
        if (resId !in server.outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }
    server.get("merchant-app/support/kitchen-audit-report") { call ->
        val resId = auditOutlet(call)
        val open = auditTickets[resId]
        json(buildMap {
            put("title", "Kitchen audit report")
            put("heading", if (open == null) "Upload your kitchen hygiene audit report" else "Your audit report is under review")
            put("subheading", "Outlet $resId")
            put("upload", mapOf("title" to "Audit report", "subtitle" to "PDF or image, up to 5 MB",
                "supported_formats" to listOf("application/pdf", "image/jpeg", "image/png"), "max_allowed_file_size_in_mb" to 5))
            put("tickets", listOfNotNull(open?.let { mapOf("id" to it, "ticket_id" to it, "subject" to "Kitchen hygiene audit report", "status" to "Open") }))
            if (open == null) {
                put("button_text", "Submit report")
                put("ticket", mapOf("category" to "kitchen_closure", "topic" to "Kitchen hygiene audit report",
                    "comment" to "Audit report for outlet $resId.", "reason" to "audit_report"))
            }
        })
    }
    server.post("merchant-app/support/tickets") { call ->
        val user = sessions.require(call)
        val sent = call.json()
        fun field(name: String) = sent.get(name)?.takeIf { !it.isJsonNull }?.asString
        if (field("body").isNullOrBlank() || field("type").isNullOrBlank()) throw StubServer.ApiError(400, "A ticket needs a type and a body")
        val auditFor = if (field("type") != "kitchen_closure") null else auditOutlet(call).also { resId ->
            if (field("attachment").isNullOrBlank()) throw StubServer.ApiError(400, "Attach the audit report")
            auditTickets[resId]?.let { throw StubServer.ApiError(409, "Audit report already sent as ticket $it") }
        }
        val level = field("reference_id")?.let { ref ->
            (0 until escalationChain[user].orEmpty().size).firstOrNull { ref == "ESC-$user-${it + 1}" }
                ?: throw StubServer.ApiError(404, "No escalation level $ref")
        }
        if (level != null) escalated[user to level]?.let { throw StubServer.ApiError(409, "Already escalated as ticket $it") }
        val option = field("option_id")?.also {
            if (helpTree[it]?.second != "raise_ticket") throw StubServer.ApiError(404, "No ticket option $it")
            optionTickets[user to it]?.let { open -> throw StubServer.ApiError(409, "Ticket $open is already open for this issue") }
        }
        field("order_id")?.let { order(call, it) }
        val concern = field("partner_id")?.let { outlet ->
            if (outlet !in server.outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $outlet")
            if (concernReasons.none { field("body")!!.endsWith(" : ${it.first}") }) throw StubServer.ApiError(400, "Pick a reason for the concern")
            field("order_id")?.also { id -> concerns[id]?.let { throw StubServer.ApiError(409, "A concern on order $id is already open as ticket $it") } }
        }
        val ticketId = "T-${700 + ++raisedTickets}"
        if (concern != null) concerns[concern] = ticketId
        if (level != null) escalated[user to level] = ticketId
        if (option != null) optionTickets[user to option] = ticketId
        if (auditFor != null) auditTickets[auditFor] = ticketId
        fileTicket(ticketId, user, field("subject") ?: field("type")!!, field("type")!!, field("body")!! + (field("attachment")?.let { "\nAttachment: $it" } ?: ""))
        json(mapOf("ticket_id" to ticketId))
    }
}
