/*
 * Stand-in backend (see StubServer): the order history -- each outlet's orders that are over
 * (delivered or rejected), placed in a date range, newest first, a page at a time (the cursor is
 * where the next page starts), narrowed by a status filter; and one of them by id. State: the
 * history of outlets "101" and "202", two orders a day for the week before today.
 */
package stubserver

import java.time.LocalDate
import java.time.LocalDateTime

fun pastOrdersRoutes(server: StubServer) {
    val pageSize = 5

    class PastOrder(val id: String, val resId: String, val state: String, val customer: String, val total: Double, val placedAt: LocalDateTime) {
        fun json() = mapOf("id" to id, "state" to state, "customer" to customer, "total" to "₹%.2f".format(total), "created_at" to placedAt.toString())
    }

    val customers = listOf("Neha", "Arjun", "Sara", "Kabir", "Meera", "Dev", "Farah")
    val history = ArrayList<PastOrder>()
    val today = LocalDate.now()
    for (daysAgo in 0..6) for (slot in 0..1) {
        val n = daysAgo * 2 + slot
        val resId = if (n % 4 == 3) "202" else "101"
        val state = if (n % 3 == 2) "MERCHANT_REJECTED" else "DELIVERED"
        history += PastOrder("8${100 + n}", resId, state, customers[n % customers.size], 150.0 + 20 * n, today.minusDays(daysAgo.toLong()).atTime(20 - 8 * slot, 30))
    }
    history.sortByDescending { it.placedAt }

    fun StubServer.owned(call: StubServer.Call) = server.outletsOf(sessions.require(call))
    fun date(call: StubServer.Call, name: String): LocalDate = try {
        LocalDate.parse(call.param(name))
    } catch (e: Exception) {
        throw StubServer.ApiError(400, "$name must be a date (yyyy-MM-dd)")
    }

    server.get("merchant-app/order-history") { call ->
        val owned = owned(call)
        val outlets = call.param("res_id")?.takeIf { it.isNotBlank() }?.let { owned.intersect(setOf(it)) } ?: owned
        val start = date(call, "start_date")
        val end = date(call, "end_date")
        if (end < start) throw StubServer.ApiError(400, "end_date is before start_date")
        // filters: "type:value" pairs; an order passes when, for each type asked, it has one of the values
        val filters = call.param("filters")?.split(",")?.filter { it.isNotBlank() }?.groupBy({ it.substringBefore(':') }, { it.substringAfter(':') }).orEmpty()
        val unknown = filters.keys - "status"
        if (unknown.isNotEmpty()) throw StubServer.ApiError(400, "Unknown filter $unknown")
        val matching = history.filter { order ->
            order.resId in outlets && order.placedAt.toLocalDate() in start..end && filters["status"]?.contains(order.state) != false
        }
        val from = call.param("cursor")?.let { it.toIntOrNull() ?: throw StubServer.ApiError(400, "Bad cursor $it") } ?: 0
        val page = matching.drop(from).take(pageSize)
        val next = (from + page.size).takeIf { it < matching.size }
        json(mapOf("orders" to page.map { it.json() }, "next_cursor" to next?.toString()))
    }
    server.get("merchant-app/order-history/{order_id}") { call ->
        val id = call.pathParam("order_id")
        val order = history.firstOrNull { it.id == id } ?: throw StubServer.ApiError(404, "No order $id")
        if (order.resId !in owned(call)) throw StubServer.ApiError(403, "No access to order $id")
        json(order.json())
    }
}
