/*
 * Stand-in backend (see StubServer): the supplies shop -- the signed-in buyer's supplies session, the home (its
 * header, sections and rails), a catalogue of categories and products (each with its price, stock and the most one
 * order may take), search, product pages, the cart's checks (SuppliesRoutes keeps the cart itself: shop(server).carts),
 * checkout into orders, each order's payment (unpaid until a test's own call pays it: the payment provider is a
 * stand-in that answers unpaid), an order's details page, repeat orders, NPS ratings, the wallet (balance and transactions)
 * and credit options.
 */
package stubserver

import java.util.WeakHashMap

/** The shop's state of one server, shared with SuppliesRoutes' cart. */
class SuppliesShop {
    class Product(val id: Int, val name: String, val categoryId: Int, val price: Int, val unit: String, var stock: Int, val maxPerOrder: Int)
    class Category(val id: Int, val name: String)

    val categories = listOf(Category(1, "Dairy"), Category(2, "Vegetables"), Category(3, "Packaging"))
    val products = listOf(
        Product(101, "Paneer 1 kg", 1, 320, "/kg", 40, 10),
        Product(102, "Butter 500 g", 1, 260, "/pack", 25, 5),
        Product(201, "Onion 5 kg", 2, 180, "/bag", 60, 20),
        Product(202, "Tomato 5 kg", 2, 150, "/bag", 0, 20),
        Product(301, "Takeaway boxes 50 pcs", 3, 400, "/pack", 12, 3),
    )
    val carts = HashMap<String, LinkedHashMap<Int, Int>>()   // user -> product id -> quantity

    /** An order placed from a cart: its lines, amount and payment (unpaid until a test pays it: the provider is a stand-in). */
    class Order(val id: Int, val user: String, val lines: Map<Int, Int>, val amount: Int, val paymentGuid: String, var paid: Boolean = false)
    val orders = ArrayList<Order>()
    val ratings = HashMap<String, MutableList<Int>>()   // user -> NPS scores given
    /** A wallet's line: a recharge (credited once its payment is paid) or a payment from it. */
    class WalletEntry(val title: String, val amount: Int, val paymentGuid: String? = null, var paid: Boolean = false)
    val wallets = HashMap<String, MutableList<WalletEntry>>()   // user -> the wallet's lines
    fun balance(user: String) = wallets[user].orEmpty().filter { it.paid }.sumOf { it.amount }

    fun order(ref: String?) = orders.firstOrNull { it.paymentGuid == ref || it.id.toString() == ref || "HP-${it.id}" == ref }

    fun product(id: Int?) = products.firstOrNull { it.id == id }

    /** Why [quantity] of product [id] can't go in a cart, or null when it can. */
    fun refusal(id: Int, quantity: Int): String? {
        val p = product(id) ?: return "This product is not sold here"
        return when {
            p.stock <= 0 -> "${p.name} is out of stock"
            quantity > p.maxPerOrder -> "You can order at most ${p.maxPerOrder} of ${p.name}"
            quantity > p.stock -> "Only ${p.stock} of ${p.name} left"
            else -> null
        }
    }

    /** A product as the module reads it (ProductV2), with the quantity [user] has in the cart. */
    fun productJson(p: Product, user: String?): Map<String, Any?> = mapOf(
        "ProductId" to p.id, "Name" to p.name, "IsActive" to true, "OutOfStock" to (p.stock <= 0), "IsAvailable" to (p.stock > 0),
        "MaxQuantity" to minOf(p.maxPerOrder, p.stock), "SelectedQuantity" to (carts[user]?.get(p.id) ?: 0),
        // Its quantity: the count in the cart, one at a time, and the pack size (as its name ends, e.g. "1 kg").
        "Quantity" to mapOf("Count" to (carts[user]?.get(p.id) ?: 0), "Step" to 1, "Text" to Regex("[0-9]+ [a-z]+$").find(p.name)?.value),
        "Price" to mapOf("FinalPrice" to "₹${p.price}", "Unit" to p.unit),
    )
}

private val shops = WeakHashMap<StubServer, SuppliesShop>()

fun shop(server: StubServer): SuppliesShop = synchronized(shops) { shops.getOrPut(server) { SuppliesShop() } }

fun suppliesShopRoutes(server: StubServer) {
    val shop = shop(server)
    server.get("hp/v2/home") { call ->
        val user = sessions.require(call)
        json(mapOf("response" to mapOf(
            "Header" to mapOf("TopContainer" to mapOf(
                "PrimaryText" to mapOf("text" to "Outlet of $user"), "SecondaryText" to mapOf("text" to "Delivering tomorrow"),
            )),
            "Sections" to listOf(
                mapOf("Title" to "Shop by category", "Rails" to listOf(mapOf("Type" to "Categories"))),
                mapOf("Title" to "Best sellers", "Rails" to listOf(mapOf("Type" to "Products", "Heading" to "Best sellers", "Url" to "hp/v2/products?bestSellers=true"))),
            ),
        )))
    }

    server.get("hp/v2/home/rails") { call ->
        sessions.require(call)
        json(emptyList<Any>())   // the home has no rails beyond its sections
    }

    server.get("hp/v2/categories") { call ->
        sessions.require(call)
        json(mapOf("response" to mapOf("Categories" to shop.categories.map {
            mapOf("Id" to it.id, "Name" to it.name, "Action" to mapOf("type" to "LISTING", "data" to mapOf("CategoryId" to it.id, "Title" to it.name)))
        })))
    }

    server.get("hp/v2/products") { call ->
        val user = sessions.require(call)
        val query = call.param("query")?.trim()?.lowercase()
        val category = call.param("categoryIds")?.toIntOrNull()
        val found = shop.products.filter { p ->
            (query == null || p.name.lowercase().contains(query) || shop.categories.first { it.id == p.categoryId }.name.lowercase() == query) &&
                (category == null || p.categoryId == category) &&
                (call.param("bestSellers") == null || p.stock > 0)
        }
        json(mapOf("response" to mapOf("products" to found.map { shop.productJson(it, user) }, "hasMore" to false)))
    }

    server.get("hp/v2/listing") { call ->
        sessions.require(call)
        val category = shop.categories.firstOrNull { it.id.toString() == call.param("categoryId") } ?: throw StubServer.ApiError(404, "No such category")
        json(mapOf("response" to mapOf("Title" to category.name, "CategoryTitle" to category.name,
            "Categories" to listOf(mapOf("Id" to category.id, "Name" to category.name, "Query" to category.name.lowercase())))))
    }

    server.get("hp/search/suggestions") { call ->
        val user = sessions.require(call)
        val query = call.param("query")?.trim()?.lowercase().orEmpty()
        val found = if (query.isEmpty()) emptyList() else shop.products.filter { it.name.lowercase().contains(query) }
        val widgets = if (found.isEmpty()) emptyList() else listOf(mapOf("WidgetType" to "HP_WIDGET_PRODUCT_RAIL_TYPE_1",
            "Data" to mapOf("Heading" to "Results for $query", "Products" to found.map { shop.productJson(it, user) })))
        json(mapOf("response" to mapOf("Widgets" to widgets)))
    }

    server.get("hp/v2/products/details") { call ->
        val user = sessions.require(call)
        val p = shop.product(call.param("productId")?.toIntOrNull()) ?: throw StubServer.ApiError(404, "No such product")
        json(mapOf("response" to mapOf("Product" to shop.productJson(p, user))))
    }

    server.get("hp/v2/products/ingredients") { call ->
        sessions.require(call)
        val p = shop.product(call.param("productId")?.toIntOrNull()) ?: throw StubServer.ApiError(404, "No such product")
        json(mapOf("response" to listOf(mapOf("WidgetType" to "HP_WIDGET_LABEL_TEXT_1", "Data" to mapOf("text" to "${p.name}: ${shop.categories.first { it.id == p.categoryId }.name}")))))
    }

    server.get("hp/payment_options") { call ->
        val user = sessions.require(call)
        json(mapOf("response" to mapOf(
            "Wallet" to mapOf("Balance" to shop.balance(user), "MinAmount" to 100, "MaxAmount" to 50000,
                "Filters" to listOf(mapOf("Id" to "ALL", "Title" to "All"))),
            "Credit" to mapOf("Limit" to 20000, "Available" to 20000 - shop.orders.filter { it.user == user && !it.paid }.sumOf { it.amount }),
        )))
    }

    server.post("hp/checkout/place_order") { call ->
        val user = sessions.require(call)
        val cart = shop.carts[user].orEmpty()
        if (cart.isEmpty()) throw StubServer.ApiError(400, "Your cart is empty")
        cart.forEach { (id, quantity) -> shop.refusal(id, quantity)?.let { throw StubServer.ApiError(400, it) } }
        val id = shop.orders.size + 1
        val order = SuppliesShop.Order(id, user, LinkedHashMap(cart), cart.entries.sumOf { shop.product(it.key)!!.price * it.value }, "PAY-$id")
        cart.forEach { (pid, quantity) -> shop.product(pid)!!.stock -= quantity }
        shop.orders += order
        shop.carts.remove(user)
        json(mapOf("response" to mapOf("OrderId" to "HP-$id", "PaymentGuid" to order.paymentGuid, "Amount" to "${order.amount}", "AmountText" to "₹${order.amount}")))
    }

    server.post("hp/orders/{ref}/payment_status") { call ->
        val user = sessions.require(call)
        val order = shop.order(call.pathParam("ref"))?.takeIf { it.user == user } ?: throw StubServer.ApiError(404, "No such payment")
        json(mapOf("response" to mapOf(
            "Status" to if (order.paid) "SUCCESS" else "FAILED", "OrderId" to "HP-${order.id}",
            "Message" to if (order.paid) "Payment of ₹${order.amount} received for order HP-${order.id}" else "Payment of ₹${order.amount} for order HP-${order.id} was not received",
            // An unpaid order's button opens its payment page (ORDER_PAYMENT) to pay it again.
            "Cta" to if (order.paid) null else mapOf("Title" to "Retry payment",
                "Action" to mapOf("type" to "ORDER_PAYMENT", "data" to mapOf("PaymentGuid" to order.paymentGuid, "Amount" to "${order.amount}"))),
        )))
    }

    server.get("hp/notifications") { call ->
        val user = sessions.require(call)
        // One notification per order of the buyer, newest first, all on the first page.
        val mine = if ((call.param("page")?.toIntOrNull() ?: 1) > 1) emptyList() else shop.orders.filter { it.user == user }.reversed()
        json(mapOf("response" to mine.map { o ->
            mapOf("Title" to "Order HP-${o.id} placed", "Message" to if (o.paid) "Payment of ₹${o.amount} received" else "Payment of ₹${o.amount} pending", "IsRead" to false)
        }))
    }

    server.get("hp/orders") { call ->
        val user = sessions.require(call)
        val mine = shop.orders.filter { it.user == user }.reversed()
        json(mapOf("response" to mapOf("Items" to mine.map { o ->
            mapOf("OrderId" to o.id, "OrderNumber" to "HP-${o.id}", "OrderHistoryInfo" to mapOf(
                "Title0" to mapOf("Text" to "Order HP-${o.id}"),
                "Title1" to mapOf("Text" to o.lines.entries.joinToString { "${shop.product(it.key)!!.name} × ${it.value}" }),
                "Title5" to mapOf("Text" to "₹${o.amount}"),
                "BottomLeftLabel" to mapOf("Text" to if (o.paid) "Paid" else "Unpaid"),
                "Title13" to mapOf("Text" to "Rate"),
                "Title17" to mapOf("Text" to "Reorder"),
            ))
        })))
    }

    server.post("hp/orders/repeat") { call ->
        val user = sessions.require(call)
        val order = shop.order(call.json().get("orderId")?.asString)?.takeIf { it.user == user } ?: throw StubServer.ApiError(404, "No such order")
        val cart = shop.carts.getOrPut(user) { LinkedHashMap() }
        val skipped = order.lines.filter { (id, quantity) -> shop.refusal(id, (cart[id] ?: 0) + quantity) != null }.keys
        order.lines.filterKeys { it !in skipped }.forEach { (id, quantity) -> cart[id] = (cart[id] ?: 0) + quantity }
        val message = if (skipped.isEmpty()) "Items of order HP-${order.id} added to your cart"
            else "Added what is available; ${skipped.joinToString { shop.product(it)!!.name }} could not be added"
        json(mapOf("response" to mapOf("CartCount" to cart.size), "toast" to mapOf("text" to message)))
    }

    server.get("hp/orders/details") { call ->
        val user = sessions.require(call)
        val order = shop.order(call.param("orderNumber"))?.takeIf { it.user == user } ?: throw StubServer.ApiError(404, "No such order")
        // The summary tab: the order's payment status (unpaid until a test pays it) and its total.
        json(mapOf("response" to mapOf(
            "Items" to order.lines.keys.map { mapOf("Id" to "$it") },
            "Tabs" to listOf(mapOf("Type" to "SUMMARY", "Data" to mapOf(
                "HeaderText" to "Order HP-${order.id}", "TotalAmount" to order.amount,
                "StatusInfo" to mapOf("PaymentStatus" to if (order.paid) "PAID" else "PENDING"),
            ))),
        )))
    }

    server.post("hp/nps/feedback") { call ->
        val user = sessions.require(call)
        val rating = call.json().get("Rating")?.takeIf { !it.isJsonNull }?.asInt ?: throw StubServer.ApiError(400, "Pick a score")
        if (rating !in 0..10) throw StubServer.ApiError(400, "A score is 0 to 10")
        shop.ratings.getOrPut(user) { mutableListOf() } += rating
        json(mapOf("response" to mapOf("message" to "Thank you")))
    }

    server.get("hp/wallet/transactions") { call ->
        val user = sessions.require(call)
        // Newest first, a page of pageSize lines at a time (pageNumber counts from 1).
        val size = call.param("pageSize")?.toIntOrNull() ?: 20
        val page = call.param("pageNumber")?.toIntOrNull() ?: 1
        val lines = shop.wallets[user].orEmpty().reversed().chunked(size).getOrNull(page - 1).orEmpty()
        val entries = lines.map { mapOf("Title" to it.title + if (it.paid) "" else " (unpaid)", "Amount" to "₹${it.amount}") }
        json(mapOf("response" to mapOf("Entries" to entries)))
    }
}
