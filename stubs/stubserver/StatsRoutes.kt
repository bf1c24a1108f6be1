/*
 * Stand-in backend (see StubServer): the insights (stats module) -- the insights widgets of one of the caller's
 * outlets over a date range, each compared with the range of the same length before it (overview, rejections by
 * reason, restaurant operations, menu items, top dishes, summary, FOR/KPT), the FOR/KPT widget alone, the growth tips
 * card and its dismissal, and the delivered orders' KPT or FOR by day. State: each outlet's days (orders, sales,
 * rejections by reason, preparation minutes, orders marked ready correctly, early or not at all, dishes sold) for the
 * 90 days before today, made when the outlet is first asked for; the outlets whose growth tips were dismissed.
 */
package stubserver

import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun statsRoutes(server: StubServer) {
    class Day(
        val date: LocalDate, val orders: Int, val sales: Double, val rejected: Map<String, Int>,
        val prepMinutes: Double, val markedCorrectly: Int, val markedEarly: Int, val notMarked: Int, val dishes: Map<String, Int>,
    )

    val menu = linkedMapOf("Paneer Tikka" to 240.0, "Dal Makhani" to 190.0, "Butter Naan" to 45.0, "Veg Biryani" to 220.0, "Gulab Jamun" to 80.0)
    val reasons = listOf("Item out of stock", "Kitchen busy", "Outlet closing")
    val today = LocalDate.now()
    val daysOf = HashMap<String, List<Day>>()
    val dismissed = HashSet<String>()

    fun days(resId: String): List<Day> = daysOf.getOrPut(resId) {
        val seed = resId.hashCode().let { if (it < 0) -it else it } % 97
        (1..90).map { ago ->
            val k = seed + ago
            val dishes = LinkedHashMap<String, Int>()
            menu.keys.forEachIndexed { i, name -> dishes[name] = 1 + (k * (i + 3)) % (9 - i) }
            val orders = dishes.values.sum() / 2 + 2
            val sales = dishes.entries.sumOf { (name, qty) -> menu.getValue(name) * qty }
            val rejected = reasons.withIndex().associate { (i, r) -> r to (k + i) % (3 + i) / 2 }
            val correct = orders - (k % 3) - (k % 2)
            Day(today.minusDays(ago.toLong()), orders, sales, rejected, 9.0 + (k % 9) * 0.7, correct, k % 3, k % 2, dishes)
        }
    }

    fun StubServer.ownOutlet(call: StubServer.Call): String {
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }

    /** The range asked for ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"), or the last 7 days; the range before it of the same length. */
    fun ranges(call: StubServer.Call): Pair<ClosedRange<LocalDate>, ClosedRange<LocalDate>> {
        val start = call.param("start_date")?.takeIf { it.length >= 10 }
        val end = call.param("end_date")?.takeIf { it.length >= 10 }
        val range = try {
            if (start != null && end != null) LocalDate.parse(start.take(10))..LocalDate.parse(end.take(10))
            else today.minusDays(7)..today.minusDays(1)
        } catch (e: Exception) {
            throw StubServer.ApiError(400, "start_date and end_date must be dates")
        }
        if (range.endInclusive < range.start) throw StubServer.ApiError(400, "end_date is before start_date")
        val length = ChronoUnit.DAYS.between(range.start, range.endInclusive) + 1
        return range to range.start.minusDays(length)..range.start.minusDays(1)
    }

    fun money(v: Double) = "₹" + "%,.0f".format(v)
    fun pct(part: Number, whole: Number) = if (whole.toDouble() == 0.0) 0.0 else part.toDouble() * 100 / whole.toDouble()
    fun change(now: Double, before: Double): Map<String, String?> {
        if (before == 0.0) return emptyMap()
        val c = (now - before) * 100 / before
        return mapOf("change" to "%+.0f%%".format(c), "change_color" to if (c >= 0) "#2E7D32" else "#C62828")
    }

    class Totals(days: List<Day>) {
        val orders = days.sumOf { it.orders }
        val sales = days.sumOf { it.sales }
        val rejected = days.sumOf { it.rejected.values.sum() }
        val prep = if (days.isEmpty()) 0.0 else days.sumOf { it.prepMinutes * it.orders } / orders.coerceAtLeast(1)
        val correct = days.sumOf { it.markedCorrectly }
        val early = days.sumOf { it.markedEarly }
        val missed = days.sumOf { it.notMarked }
        val marked = correct + early + missed
        val dishes = LinkedHashMap<String, Int>().also { m -> days.forEach { d -> d.dishes.forEach { (n, q) -> m[n] = (m[n] ?: 0) + q } } }
    }

    fun line(title: String, value: String, now: Double, before: Double) = mapOf("title" to title, "value" to value) + change(now, before)
    fun tip(title: String, vararg messages: String) = mapOf("title" to title, "messages" to messages.map { mapOf("message" to it) })

    fun forKpt(t: Totals, b: Totals) = mapOf(
        "title" to "Preparation and order ready marking",
        "kpt" to line("Food preparation time", "%.1f min".format(t.prep), t.prep, b.prep),
        "for" to line("Orders marked ready correctly", "%.0f%%".format(pct(t.correct, t.marked)), pct(t.correct, t.marked), pct(b.correct, b.marked)),
        "kpt_learn_more" to mapOf("toolbar_title" to "Food preparation time", "title" to "What is food preparation time?",
            "heading" to "Keeping it short helps you", "benefits" to listOf("Riders wait less", "Food reaches customers hot", "Fewer cancellations")),
        "for_learn_more" to mapOf("toolbar_title" to "Order ready insights"),
    )

    fun dishesWidget(title: String, t: Totals, limit: Int, rangeText: String) = mapOf(
        "title" to title,
        "subtitle" to "By revenue",
        "date_range" to mapOf("text" to rangeText),
        "comparison" to mapOf("text" to "vs previous period"),
        "dishes" to t.dishes.entries.map { (name, qty) -> Triple(name, qty, qty * menu.getValue(name)) }
            .sortedByDescending { it.third }.take(limit).map { (name, qty, revenue) ->
                mapOf("name" to name, "quantity_sold" to qty.toString(), "revenue_contribution" to "%.0f%%".format(pct(revenue, t.sales)))
            },
    )

    server.get("merchant-app/stats/insights") { call ->
        val resId = ownOutlet(call)
        val (range, before) = ranges(call)
        val all = days(resId)
        val t = Totals(all.filter { it.date in range })
        val b = Totals(all.filter { it.date in before })
        val rangeText = "${range.start} to ${range.endInclusive}"
        val accuracy = pct(t.correct, t.marked)
        val widgets = linkedMapOf<String, Any>(
            "overview" to mapOf(
                "title" to "Business overview",
                "items" to listOf(
                    mapOf("value" to line("Delivered orders", t.orders.toString(), t.orders.toDouble(), b.orders.toDouble())),
                    mapOf("value" to line("Sales", money(t.sales), t.sales, b.sales)),
                    mapOf("value" to line("Average order value", money(t.sales / t.orders.coerceAtLeast(1)), t.sales / t.orders.coerceAtLeast(1), b.sales / b.orders.coerceAtLeast(1))),
                ),
                "show_details" to true, "details_text" to "See details",
            ),
            "rejection" to mapOf(
                "title" to "Rejected orders",
                "items" to reasons.map { r ->
                    val n = all.filter { it.date in range }.sumOf { it.rejected.getValue(r) }
                    mapOf("value" to mapOf("title" to r, "value" to n.toString()), "share" to "%.1f%% of orders".format(pct(n, t.orders + t.rejected)))
                },
                "tip" to if (t.rejected > 0) tip("Reject fewer orders", "Mark items out of stock before they run out") else null,
            ),
            "res_ops" to mapOf(
                "title" to "Restaurant operations",
                "subtitle" to "How your kitchen handled orders",
                "date_range" to mapOf("text" to rangeText),
                "comparison" to mapOf("text" to "vs previous period"),
                "groups" to listOf(
                    mapOf("title" to "Food preparation time", "entries" to listOf(mapOf("value" to "%.1f min".format(t.prep)) +
                        if (t.prep <= b.prep) mapOf("icon" to "e8dc", "icon_color" to "#2E7D32") else mapOf("icon" to "e8db", "icon_color" to "#C62828"))),
                    mapOf("title" to "Order ready accuracy", "entries" to listOf(mapOf("value" to "%.0f%%".format(accuracy),
                        "icon" to "e86c", "icon_color" to if (accuracy >= 80) "#2E7D32" else "#C62828"))),
                    mapOf("title" to "Order ready marking", "entries" to listOf(
                        mapOf("subtitle" to "Correct", "value" to t.correct.toString(), "icon" to "e86c", "icon_color" to "#2E7D32"),
                        mapOf("subtitle" to "Too early", "value" to t.early.toString(), "icon" to "e002", "icon_color" to "#F9A825"),
                        mapOf("subtitle" to "Not marked", "value" to t.missed.toString(), "icon" to "e14b", "icon_color" to "#C62828"),
                    )),
                ),
                "tip" to if (accuracy < 80) tip("Mark orders ready when they are", "Riders arrive on time when orders are marked ready correctly") else null,
            ),
            "menu_items" to dishesWidget("Menu items", t, menu.size, rangeText),
            "top_dishes" to dishesWidget("Top dishes", t, 3, rangeText),
            "summary" to mapOf(
                "title" to "Summary",
                "subtitle" to rangeText,
                "date_range" to mapOf("text" to rangeText),
                "lines" to listOf(
                    line("Orders", t.orders.toString(), t.orders.toDouble(), b.orders.toDouble()),
                    line("Sales", money(t.sales), t.sales, b.sales),
                    line("Rejected orders", t.rejected.toString(), t.rejected.toDouble(), b.rejected.toDouble()),
                ),
            ),
            "for_kpt" to forKpt(t, b),
        )
        val widget = call.param("widget")?.takeIf { it.isNotBlank() }
        if (widget != null && widget !in widgets) throw StubServer.ApiError(400, "Unknown widget $widget")
        // The growth score: order ready accuracy and rejections, out of 100, in levels of 25.
        val score = (accuracy - pct(t.rejected, t.orders + t.rejected) * 2).toInt().coerceIn(0, 100)
        json(mapOf(
            "statistics" to if (widget == null) widgets else mapOf(widget to widgets[widget]),
            "growth_tips" to if (widget != null || resId in dismissed) null else mapOf(
                "profile_summary" to mapOf("title" to "Grow your outlet", "subtitle" to "Based on the last ${ChronoUnit.DAYS.between(range.start, range.endInclusive) + 1} days"),
                "score_metric_banner_info" to mapOf("score" to score, "level" to 1 + score / 25),
                "tips" to listOfNotNull(
                    if (accuracy < 90) mapOf("title" to "Mark orders ready on time") else null,
                    if (t.rejected > 0) mapOf("title" to "Keep your menu in stock") else null,
                    mapOf("title" to "Add photos to your top dishes"),
                ),
            ),
            "range_type" to if (call.param("start_date") == null) "last_7_days" else "custom",
            "comparison_type" to (call.param("comparison_type") ?: "previous_period"),
        ))
    }

    server.get("merchant-app/stats/kpt") { call ->
        val resId = ownOutlet(call)
        val (range, before) = ranges(call)
        json(forKpt(Totals(days(resId).filter { it.date in range }), Totals(days(resId).filter { it.date in before })))
    }

    server.post("merchant-app/stats/growth-tips/dismiss") { call ->
        val resId = ownOutlet(call)
        if (!dismissed.add(resId)) json(mapOf("status" to "failed", "message" to "Growth tips are already dismissed"))
        else json(mapOf("status" to "success", "message" to "Growth tips dismissed"))
    }

    server.get("merchant-app/stats/delivered-orders") { call ->
        val resId = ownOutlet(call)
        val mode = call.param("mode")
        if (mode != "kpt" && mode != "for") throw StubServer.ApiError(400, "mode must be kpt or for")
        val count = when (call.param("filter")) { "1", null -> 7; "2" -> 30; else -> throw StubServer.ApiError(400, "filter must be 1 or 2") }
        val shown = days(resId).take(count)
        json(mapOf(
            "title" to if (mode == "kpt") "Food preparation time" else "Orders marked ready correctly",
            "subtitle" to "Last $count days",
            "tab_titles" to listOf("Last 7 days", "Last 30 days"),
            "rows" to shown.map { d ->
                mapOf("title" to d.date.toString(), "value" to
                    if (mode == "kpt") "%.1f min".format(d.prepMinutes)
                    else "%.0f%%".format(pct(d.markedCorrectly, d.markedCorrectly + d.markedEarly + d.notMarked)))
            },
        ))
    }
}
