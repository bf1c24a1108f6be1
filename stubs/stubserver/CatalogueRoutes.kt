/*
 * Stand-in backend (see StubServer): the menu module's item editor -- save an item (create it or update one on file),
 * add a category at a position, delete items or only their photos, and suggest tags for an item from the words of its
 * name and description -- and the inventory screen over the same menus: search items (all or out of stock only), by
 * category, and list the categories with their item counts, which the menu page also lists with their details, switching
 * an item's stock and setting its uploaded photo; and suggest texts for an item field from what was typed. State: each outlet's two menus ("DELIVERY", "SINGLE_SERVE"), their categories and items, and a
 * version per menu that every change raises (answered as the new "version").
 */
package stubserver

import com.google.gson.JsonObject

fun catalogueRoutes(server: StubServer) {
    class Item(val id: String, var name: String, var description: String, var price: Double?, var categoryId: String?,
               var tags: List<String>, var mediaUrl: String?, var inStock: Boolean = true)
    class Menu(var version: Int = 1) {
        val categories = ArrayList<Pair<String, String>>()
        val items = LinkedHashMap<String, Item>()
    }
    val menus = HashMap<Pair<String, String>, Menu>()
    var nextId = 1000
    menus["101" to "DELIVERY"] = Menu().apply {
        categories += "c1" to "Starters"
        categories += "c2" to "Main course"
        items["i1"] = Item("i1", "Paneer tikka", "Grilled cottage cheese, spicy", 240.0, "c1", emptyList(), "https://127.0.0.1/media/i1.jpg")
        items["i2"] = Item("i2", "Chicken biryani", "Slow-cooked rice with chicken", 320.0, "c2", emptyList(), null)
        items["i3"] = Item("i3", "Chilli potato", "Crisp potato in chilli sauce", 180.0, "c1", emptyList(), null, inStock = false)
    }
    server.menuItemsOf = { resId -> menus[resId to "DELIVERY"]?.items?.values?.associate { it.id to it.name }.orEmpty() }
    // Keywords whose presence in an item's words suggests a tag.
    val tagWords = mapOf(
        "spicy" to "Spicy", "chilli" to "Spicy", "paneer" to "Vegetarian", "veg" to "Vegetarian",
        "chicken" to "Non-vegetarian", "mutton" to "Non-vegetarian", "egg" to "Contains egg", "fish" to "Non-vegetarian",
        "biryani" to "Chef's special", "grilled" to "Grilled", "sweet" to "Dessert",
    )

    fun StubServer.menuOf(call: StubServer.Call, body: JsonObject): Pair<Menu, String> {
        val user = sessions.require(call)
        val resId = body.get("res_id")?.takeIf { !it.isJsonNull }?.asString ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $resId")
        val type = body.get("delivery_type")?.takeIf { !it.isJsonNull }?.asString ?: "DELIVERY"
        if (type != "DELIVERY" && type != "SINGLE_SERVE") throw StubServer.ApiError(400, "Unknown delivery_type $type")
        return menus.getOrPut(resId to type) { Menu() } to type
    }
    fun changed(menu: Menu): StubServer.Reply {
        menu.version++
        return server.json(mapOf("status" to "success", "version" to menu.version.toString()))
    }

    server.post("merchant-app/menu/catalogue/category/add") { call ->
        val body = call.json()
        val (menu, _) = menuOf(call, body)
        val name = body.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (name.isEmpty()) throw StubServer.ApiError(400, "A category needs a name")
        if (menu.categories.any { it.second.equals(name, ignoreCase = true) }) throw StubServer.ApiError(409, "Category $name already exists")
        val position = (body.get("position")?.asInt ?: menu.categories.size).coerceIn(0, menu.categories.size)
        menu.categories.add(position, "c${nextId++}" to name)
        changed(menu)
    }

    server.post("merchant-app/menu/catalogue/item/save") { call ->
        val body = call.json()
        val (menu, _) = menuOf(call, body)
        val request = body.getAsJsonObject("catalogue_request") ?: throw StubServer.ApiError(400, "catalogue_request is required")
        fun field(name: String) = request.get(name)?.takeIf { !it.isJsonNull }
        val name = field("name")?.asString?.trim().orEmpty()
        if (name.isEmpty()) throw StubServer.ApiError(400, "An item needs a name")
        val price = field("price")?.asDouble
        if (price != null && price < 0) throw StubServer.ApiError(400, "Price can't be negative")
        val categoryId = field("category_id")?.asString
        if (categoryId != null && menu.categories.none { it.first == categoryId }) throw StubServer.ApiError(404, "No category $categoryId")
        val tags = field("tags")?.asJsonArray?.map { it.asString }.orEmpty()
        val description = field("description")?.asString.orEmpty()
        val item = when (body.get("action")?.asString) {
            "CREATE" -> Item("i${nextId++}", name, description, price, categoryId, tags, null).also { menu.items[it.id] = it }
            else -> {
                val id = field("catalogue_id")?.asString ?: throw StubServer.ApiError(400, "catalogue_id is required")
                menu.items[id] ?: throw StubServer.ApiError(404, "No item $id")
            }
        }
        item.name = name; item.description = description; item.price = price; item.categoryId = categoryId; item.tags = tags
        changed(menu)
    }

    server.post("merchant-app/menu/catalogue/delete") { call ->
        val body = call.json()
        val (menu, _) = menuOf(call, body)
        val ids = body.getAsJsonArray("catalogue_ids")?.mapNotNull { it.takeIf { e -> !e.isJsonNull }?.asString }.orEmpty()
        if (ids.isEmpty()) throw StubServer.ApiError(400, "catalogue_ids is required")
        val missing = ids.filter { it !in menu.items }
        if (missing.isNotEmpty()) throw StubServer.ApiError(404, "No item ${missing.joinToString()}")
        when (body.get("type")?.asString) {
            "MEDIA" -> ids.forEach { menu.items.getValue(it).mediaUrl = null }
            "CATALOGUE" -> ids.forEach { menu.items.remove(it) }
            else -> throw StubServer.ApiError(400, "type must be CATALOGUE or MEDIA")
        }
        changed(menu)
    }

    server.post("merchant-app/menu/catalogue/auto-tags") { call ->
        val user = sessions.require(call)
        val body = call.json()
        val owned = outletsOf(user)
        val wanted = listOf("delivery_item_id" to "DELIVERY", "single_serve_item_id" to "SINGLE_SERVE")
            .mapNotNull { (key, type) -> body.get(key)?.takeIf { !it.isJsonNull }?.asString?.let { it to type } }
        val items = wanted.flatMap { (id, type) -> menus.filterKeys { it.first in owned && it.second == type }.values.mapNotNull { it.items[id] } }
        val words = items.flatMap { "${it.name} ${it.description}".lowercase().split(Regex("[^a-z]+")) }.toSet()
        val tags = tagWords.filterKeys { it in words }.values.distinct()
            .filter { tag -> items.none { tag in it.tags } }
        json(mapOf("status" to "success", "auto_tags" to tags))
    }

    // Texts for an item field from what was typed: the typed text tidied, then with the tags its words suggest, then the
    // descriptions of the outlet's items that share a word with it.
    server.post("merchant-app/menu/catalogue/suggestions") { call ->
        val body = call.json()
        val (menu, _) = menuOf(call, body)
        val text = body.get("text")?.takeIf { !it.isJsonNull }?.asString?.trim()?.replace(Regex("\\s+"), " ").orEmpty()
        if (text.isEmpty()) throw StubServer.ApiError(400, "text is required")
        val words = text.lowercase().split(Regex("[^a-z]+")).filter { it.length > 2 }.toSet()
        val tidy = text.replaceFirstChar { it.uppercase() }.let { if (it.endsWith(".")) it else "$it." }
        val tags = tagWords.filterKeys { it in words }.values.distinct()
        val fromMenu = menu.items.values.map { it.description }.filter { d ->
            d.isNotBlank() && d.lowercase().split(Regex("[^a-z]+")).any { it in words }
        }
        val suggestions = (listOf(tidy) + (if (tags.isEmpty()) emptyList() else listOf("$tidy ${tags.joinToString(", ")}.")) + fromMenu)
            .distinct().take(5)
        json(mapOf("status" to "success", "suggestions" to suggestions))
    }

    fun StubServer.ownedOutlet(call: StubServer.Call): String {
        val user = sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }

    // A fulfilment type names the menu it shows: single-serve, else the delivery menu (delivery, takeaway).
    server.get("merchant-app/menu/inventory/search") { call ->
        val resId = ownedOutlet(call)
        val type = if (call.param("delivery_type") == "SINGLE_SERVE") "SINGLE_SERVE" else "DELIVERY"
        val menu = menus[resId to type] ?: Menu()
        val query = call.param("query").orEmpty().trim()
        val outOfStockOnly = call.param("out_of_stock_only") == "true"
        val rows = ArrayList<Map<String, Any?>>()
        for ((categoryId, categoryName) in menu.categories) {
            val items = menu.items.values.filter {
                it.categoryId == categoryId && (!outOfStockOnly || !it.inStock) &&
                    (query.isEmpty() || it.name.contains(query, ignoreCase = true))
            }
            if (items.isEmpty() && (query.isNotEmpty() || outOfStockOnly)) continue
            rows += mapOf("category_id" to categoryId, "name" to categoryName)
            items.forEach {
                rows += mapOf("category_id" to categoryId, "item_id" to it.id, "name" to it.name, "in_stock" to it.inStock,
                    "description" to it.description, "price" to it.price, "media_url" to it.mediaUrl)
            }
        }
        json(mapOf("status" to "success", "rows" to rows))
    }

    // The menu page's stock switch: an item of the menu goes in or out of stock.
    server.post("merchant-app/menu/inventory/stock") { call ->
        val body = call.json()
        val (menu, _) = menuOf(call, body)
        val id = body.get("item_id")?.takeIf { !it.isJsonNull }?.asString ?: throw StubServer.ApiError(400, "item_id is required")
        val item = menu.items[id] ?: throw StubServer.ApiError(404, "No item $id")
        item.inStock = body.get("in_stock")?.takeIf { !it.isJsonNull }?.asBoolean ?: throw StubServer.ApiError(400, "in_stock is required")
        changed(menu)
    }

    // An item's photo, once uploaded: its address becomes the item's photo.
    server.post("merchant-app/menu/catalogue/media/add") { call ->
        val body = call.json()
        val (menu, _) = menuOf(call, body)
        val id = body.get("catalogue_id")?.takeIf { !it.isJsonNull }?.asString ?: throw StubServer.ApiError(400, "catalogue_id is required")
        val item = menu.items[id] ?: throw StubServer.ApiError(404, "No item $id")
        item.mediaUrl = body.get("media_url")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
            ?: throw StubServer.ApiError(400, "media_url is required")
        changed(menu)
    }

    server.get("merchant-app/menu/inventory/categories") { call ->
        val menu = menus[ownedOutlet(call) to "DELIVERY"] ?: Menu()
        json(mapOf("status" to "success", "items" to menu.categories.map { (id, name) ->
            mapOf("category_id" to id, "category_name" to name, "item_count" to menu.items.values.count { it.categoryId == id })
        }))
    }
}
