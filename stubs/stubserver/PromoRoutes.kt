/*
 * Stand-in backend (see StubServer): the delivery promos -- the promo types an outlet may create, the
 * promos it created, and pausing, resuming or cancelling one (confirmed with the OTP last sent for the promo page). A created promo
 * waits for review ("in_progress") until the outlet's next look at its list, then runs ("active"). What an
 * action may do follows the promo's status: a running promo may be paused or cancelled, a paused one resumed
 * or cancelled, one in review cancelled; a cancelled promo takes no action.
 * A promo covers the outlet's menu items it names (the types' answer carries the picker of them), else all items.
 * State: each outlet's promos (none at first) and the next promo id.
 */
package stubserver

fun promoRoutes(server: StubServer) {
    class Promo(val id: String, val type: String, val category: String, val items: List<String>, var status: String)

    val promos = HashMap<String, MutableList<Promo>>()
    var nextId = 1
    val types = listOf(
        mapOf("type" to "flat", "title" to "Flat discount", "subtitle" to "A fixed amount off every order"),
        mapOf("type" to "percentage", "title" to "Percentage discount", "subtitle" to "A share of the order value off"),
        mapOf("type" to "freebie", "title" to "Free item", "subtitle" to "A dish free with orders above a value"),
    )
    val typeTitles = types.associate { it["type"] to it["title"] }
    val actionTitles = mapOf("1" to "Resume", "2" to "Pause", "3" to "Cancel")

    fun outlet(call: StubServer.Call): String {
        val owned = server.outletsOf(server.sessions.require(call))
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in owned) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }

    fun view(p: Promo) = mapOf(
        "promo_id" to p.id,
        "title" to (typeTitles[p.type] ?: p.type),
        "subtitle" to listOf(p.category, p.items.joinToString().ifEmpty { "All items" }).filter { it.isNotBlank() }.joinToString(" · "),
        "status" to p.status,
    )

    fun allowed(p: Promo) = when (p.status) {
        "active" -> listOf("2", "3")
        "paused" -> listOf("1", "3")
        "in_progress" -> listOf("3")
        else -> emptyList()
    }

    fun find(resId: String, id: String?) =
        promos[resId]?.firstOrNull { it.id == id } ?: throw StubServer.ApiError(404, "No promo $id for outlet $resId")

    server.get("merchant-app/promos/types") { call ->
        val resId = outlet(call)
        val first = promos[resId].isNullOrEmpty()
        json(mapOf(
            "types" to types,
            "intro_title" to if (first) "Bring in more orders with promos" else "Create another promo",
            "intro_subtitle" to "Pick a promo type to start",
            // The picker of the items a promo covers opens with the outlet's delivery menu.
            "menu_items_action" to mapOf("type" to "open_menu_item_selection_bottom_sheet", "data" to mapOf(
                "items" to server.menuItemsOf(resId).map { (id, name) -> mapOf("id" to id, "name" to name) })),
        ))
    }

    server.get("merchant-app/promos/list") { call ->
        val list = promos.getOrPut(outlet(call)) { ArrayList() }
        val shown = list.map(::view)
        list.filter { it.status == "in_progress" }.forEach { it.status = "active" }
        json(mapOf("promos" to shown))
    }

    server.post("merchant-app/promos/create") { call ->
        val resId = outlet(call)
        val body = call.json()
        val type = body.get("type")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (type !in typeTitles) return@post json(mapOf("status" to "failed", "message" to "Pick a promo type"))
        val category = body.get("category")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val menu = server.menuItemsOf(resId)
        val items = body.getAsJsonArray("item_ids")?.map { menu[it.asString] ?: return@post json(mapOf("status" to "failed", "message" to "No menu item ${it.asString}")) }.orEmpty()
        val promo = Promo("P${nextId++}", type, category, items, "in_progress")
        promos.getOrPut(resId) { ArrayList() }.add(promo)
        json(mapOf("status" to "success", "code" to 200, "message" to "${typeTitles[type]} created; it starts once reviewed", "data" to view(promo)))
    }

    server.get("merchant-app/promos/actions") { call ->
        val promo = find(outlet(call), call.param("promo_id"))
        json(mapOf("actions" to allowed(promo).map { action ->
            mapOf(
                "action_type" to action,
                "action_text" to actionTitles[action],
                // Pausing and cancelling ask the outlet why.
                "confirmation" to if (action == "1") null else mapOf(
                    "title" to "Why do you want to ${actionTitles[action]!!.lowercase()} this promo?",
                    "description" to "Tell us the reason; it helps us suggest better promos",
                    "type" to "reason",
                ),
            )
        }))
    }

    server.post("merchant-app/promos/action") { call ->
        val resId = outlet(call)
        val body = call.json()
        fun text(key: String) = body.get(key)?.takeIf { !it.isJsonNull }?.asString
        val promo = find(resId, text("promo_id"))
        val action = text("action_type")
        when {
            text("otp") == null || text("otp") != server.sentOtp(server.sessions.require(call), "campaign_detail_page") ->
                json(mapOf("status" to "failed", "message" to "Incorrect code"))
            action !in allowed(promo) -> json(mapOf("status" to "failed", "message" to "This promo can't take that action now", "promo" to view(promo)))
            else -> {
                promo.status = when (action) { "1" -> "active"; "2" -> "paused"; else -> "cancelled" }
                json(mapOf("status" to "success", "message" to "Promo ${promo.status}", "promo" to view(promo)))
            }
        }
    }
}
