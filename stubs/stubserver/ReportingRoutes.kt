/*
 * Stand-in backend (see StubServer): the report download -- the download page for the outlets asked for (the
 * reports there are, the periods a report covers, counted back from today; downloading is open only for the caller's
 * own outlets), and a report made over the outlets' days in a period, as a CSV file the app downloads from the
 * server. State: the daily orders, sales and ratings of outlets "101" and "202" for the 90 days before today; the
 * reports made so far. Also the analytics page: per outlet of the caller, the orders, sales and average rating over a
 * period (the last 7 days unless start_date/end_date are given), one row each and a total row. And the outlet
 * breakdown: one metric (sales, orders or rating) of each of the caller's outlets over a day, week or month ending on
 * a date, highest first or, for filter asc, lowest first (a sheet to change the order), with the total of all of them. And the owner hub's home
 * of the outlet asked for (X-Res-Id, one of the caller's): its banners (less those the outlet closed, state), yesterday's
 * sales card against the day before, quick links and the "grow your business" rows. And a reporting tab (sales, orders
 * or ratings) of the caller's outlets over a period (a day, week or month ending yesterday, or start_date..end_date): the
 * period card with the sheet's period options, a card of the metric's total with each day of the period, and one of the
 * outlets' values leading to the outlet breakdown; a button to the report download.
 */
package stubserver

import java.time.LocalDate

fun reportingRoutes(server: StubServer) {
    class Day(val resId: String, val date: LocalDate, val orders: Int, val sales: Double, val rating: Double)

    val today = LocalDate.now()
    val days = ArrayList<Day>()
    for (resId in listOf("101", "202")) for (daysAgo in 1..90) {
        val orders = 5 + (daysAgo * 5 + resId.toInt()) % 11
        days += Day(resId, today.minusDays(daysAgo.toLong()), orders, orders * (210.0 + 10 * (daysAgo % 6)), 3.6 + ((daysAgo + resId.toInt()) % 14) / 10.0)
    }
    val reports = LinkedHashMap<String, String>()
    val tabs = linkedMapOf(
        "orders" to Pair("Orders report", "Each day's orders and sales"),
        "ratings" to Pair("Ratings report", "Each day's average rating"),
    )

    fun text(value: String) = mapOf("text" to value)
    fun periods() = listOf(
        mapOf("id" to "last_7_days", "text" to "Last 7 days", "start_date" to today.minusDays(7).toString(), "end_date" to today.minusDays(1).toString(), "is_selected" to true),
        mapOf("id" to "last_30_days", "text" to "Last 30 days", "start_date" to today.minusDays(30).toString(), "end_date" to today.minusDays(1).toString()),
        mapOf("id" to "this_month", "text" to "This month", "start_date" to today.withDayOfMonth(1).toString(), "end_date" to today.toString()),
    )
    fun StubServer.outlets(call: StubServer.Call): Pair<Set<String>, Set<String>> {
        val owned = outletsOf(sessions.require(call))
        val asked = call.param("res_ids")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.takeIf { it.isNotEmpty() } ?: owned
        return owned to asked
    }

    server.get("merchant-app/reporting/download-page") { call ->
        val (owned, asked) = outlets(call)
        val enabled = owned.containsAll(asked)
        json(mapOf("status" to "success", "data" to mapOf(
            "sticky_header" to text("Reports of ${asked.size} outlet${if (asked.size == 1) "" else "s"}"),
            "tabs_title" to text("Pick a report"),
            "tabs" to tabs.map { (id, t) -> mapOf("id" to id, "title" to t.first, "subtitle" to t.second) },
            "report_view_filter_data" to mapOf("title" to "Period", "options" to periods()),
            "bottom_button" to mapOf("text" to "Download report"),
            "is_enabled" to enabled,
            "disabled_dialog" to if (enabled) null else mapOf("title" to "Not your outlet", "message" to "You can download reports of your own outlets only"),
        )))
    }

    server.post("merchant-app/reporting/download") { call ->
        val (owned, asked) = outlets(call)
        if (!owned.containsAll(asked)) throw StubServer.ApiError(403, "You can download reports of your own outlets only")
        val tab = call.param("tab_id")?.takeIf { it in tabs } ?: throw StubServer.ApiError(400, "Unknown report ${call.param("tab_id")}")
        val (start, end) = try {
            LocalDate.parse(call.param("start_date")) to LocalDate.parse(call.param("end_date"))
        } catch (e: Exception) {
            throw StubServer.ApiError(400, "start_date and end_date must be dates (yyyy-MM-dd)")
        }
        if (end < start) throw StubServer.ApiError(400, "end_date is before start_date")
        val rows = days.filter { it.resId in asked && it.date in start..end }.sortedWith(compareBy({ it.date }, { it.resId }))
        val csv = buildString {
            if (tab == "orders") {
                appendLine("date,outlet,orders,sales")
                rows.forEach { appendLine("${it.date},${it.resId},${it.orders},${"%.2f".format(it.sales)}") }
            } else {
                appendLine("date,outlet,average_rating")
                rows.forEach { appendLine("${it.date},${it.resId},${"%.1f".format(it.rating)}") }
            }
        }
        val id = "$tab-${reports.size + 1}-$start-$end.csv"
        reports[id] = csv
        json(mapOf("status" to "success", "message" to "${tabs.getValue(tab).first} for $start to $end is downloading", "url" to "${server.url}merchant-app/reporting/files/$id"))
    }

    server.get("merchant-app/reporting/files/{id}") { call ->
        val csv = reports[call.pathParam("id")] ?: throw StubServer.ApiError(404, "No report ${call.pathParam("id")}")
        StubServer.Reply(200, csv, "text/csv; charset=utf-8")
    }

    server.get("merchant-app/analytics/page") { call ->
        val owned = outletsOf(sessions.require(call)).sorted()
        val pageId = call.param("page_id") ?: call.param("page_type") ?: "sales"
        val (start, end) = try {
            (call.param("start_date")?.let { LocalDate.parse(it) } ?: today.minusDays(7)) to
                (call.param("end_date")?.let { LocalDate.parse(it) } ?: today.minusDays(1))
        } catch (e: Exception) {
            throw StubServer.ApiError(400, "start_date and end_date must be dates (yyyy-MM-dd)")
        }
        if (end < start) throw StubServer.ApiError(400, "end_date is before start_date")
        fun row(id: String, title: String, inRange: List<Day>) = mapOf(
            "type" to "v3_image_text_snippet_type_12",
            "v3_image_text_snippet_type_12" to mapOf(
                "id" to id,
                "title1" to text(title),
                "subtitle1" to text(
                    "${inRange.sumOf { it.orders }} orders, sales ${"%.2f".format(inRange.sumOf { it.sales })}" +
                        (if (inRange.isEmpty()) "" else ", rating ${"%.1f".format(inRange.map { it.rating }.average())}")
                ),
            ),
        )
        val inRange = days.filter { it.resId in owned && it.date in start..end }
        val rows = owned.map { resId -> row(resId, "Outlet $resId", inRange.filter { it.resId == resId }) } +
            if (owned.size > 1) listOf(row("total", "All outlets", inRange)) else emptyList()
        json(mapOf("status" to "success", "data" to mapOf(
            "header" to mapOf("id" to pageId, "title" to "Analytics: $start to $end"),
            "snippets" to rows,
            "primary_button_action" to mapOf("type" to "refresh_page"),
        )))
    }

    server.get("merchant-app/reporting/outlet-breakdown") { call ->
        val owned = outletsOf(sessions.require(call)).sorted()
        val tab = call.param("selected_tab")?.lowercase() ?: "sales"
        if (tab !in listOf("sales", "orders", "rating")) throw StubServer.ApiError(400, "Unknown metric $tab")
        val end = try {
            call.param("selected_date")?.let { LocalDate.parse(it) } ?: today.minusDays(1)
        } catch (e: Exception) {
            throw StubServer.ApiError(400, "selected_date must be a date (yyyy-MM-dd)")
        }
        val period = call.param("selected_time_period") ?: "week"
        val length = when (period) { "day" -> 1L; "week" -> 7L; "month" -> 30L; else -> throw StubServer.ApiError(400, "Unknown period $period") }
        val start = end.minusDays(length - 1)
        val lowFirst = call.param("filter") == "asc"
        fun value(inRange: List<Day>): Double = when (tab) {
            "sales" -> inRange.sumOf { it.sales }
            "orders" -> inRange.sumOf { it.orders }.toDouble()
            else -> if (inRange.isEmpty()) 0.0 else inRange.map { it.rating }.average()
        }
        fun shown(v: Double) = when (tab) { "sales" -> "%.2f".format(v); "orders" -> v.toInt().toString(); else -> "%.1f".format(v) }
        val inRange = days.filter { it.resId in owned && it.date in start..end }
        val rows = owned.map { resId -> resId to inRange.filter { it.resId == resId } }
            .sortedBy { (_, outletDays) -> value(outletDays) * if (lowFirst) 1 else -1 }
            .map { (resId, outletDays) -> mapOf(
                "id" to resId,
                "name" to "Outlet $resId",
                "subtitle" to "${outletDays.sumOf { it.orders }} orders",
                "value" to shown(value(outletDays)),
            ) }
        val metric = mapOf("sales" to "Sales", "orders" to "Orders", "rating" to "Rating").getValue(tab)
        fun option(id: String, label: String) = mapOf(
            "type" to "radio_snippet_type_1",
            "radio_snippet_type_1" to mapOf(
                "label" to text("filter"),
                "subtitle" to text(label),
                "identity" to mapOf("key" to "filter", "value" to id, "id" to id),
                "is_selected" to ((id == "asc") == lowFirst),
            ),
        )
        json(mapOf("status" to "success", "data" to mapOf(
            "top_container" to mapOf(
                "title" to text("$metric by outlet"),
                "subtitle" to text("$start to $end, ${if (lowFirst) "lowest" else "highest"} first "),
                "button" to mapOf(
                    "text" to "Change",
                    "click_action" to mapOf("type" to "open_bottom_sheet", "data" to mapOf(
                        "page_title" to text("Order outlets by"),
                        "snippets" to listOf(option("desc", "Highest first"), option("asc", "Lowest first")),
                    )),
                ),
            ),
            "bottom_container" to mapOf(
                "title" to text("All ${owned.size} outlet${if (owned.size == 1) "" else "s"}"),
                "subtitle" to text("$metric ${shown(value(inRange))}"),
                "click_action" to mapOf("type" to "deeplink", "deeplink" to mapOf("url" to "partner-app://analytics?page_type=$tab&start_date=$start&end_date=$end")),
            ),
            "outlets" to rows,
        )))
    }

    val closedBanners = HashMap<String, MutableSet<Int>>()
    val homeBanners = listOf(
        Triple(1, "Run an offer this weekend", "partner-app://offers"),
        Triple(2, "Download your monthly report", "partner-app://download-report"),
    )
    fun StubServer.homeOutlet(call: StubServer.Call): String {
        val owned = outletsOf(sessions.require(call))
        val resId = call.header("X-Res-Id")?.takeIf { it.isNotBlank() } ?: owned.minOrNull() ?: throw StubServer.ApiError(403, "No outlet")
        if (resId !in owned) throw StubServer.ApiError(403, "Not your outlet")
        return resId
    }

    server.get("merchant-app/owner-hub/home") { call ->
        val resId = homeOutlet(call)
        val closed = closedBanners[resId].orEmpty()
        val yesterday = days.first { it.resId == resId && it.date == today.minusDays(1) }
        val before = days.first { it.resId == resId && it.date == today.minusDays(2) }
        val change = if (before.sales == 0.0) 0.0 else (yesterday.sales - before.sales) * 100 / before.sales
        json(mapOf("status" to "success", "data" to mapOf(
            "banner_data" to mapOf("banners" to homeBanners.filter { it.first !in closed }.map { (id, text, link) ->
                mapOf("id" to id, "entity_type" to "owner_hub_banner", "entity_id" to "$id", "show_disclosure" to true,
                    "banner_text" to text, "ui_object" to mapOf("deeplink" to link))
            }),
            "business_report" to mapOf(
                "title" to text("Business report"),
                "deeplink" to "partner-app://analytics?page_type=sales&start_date=${yesterday.date}&end_date=${yesterday.date}",
                "configs" to mapOf(
                    "subtitle" to text("Yesterday's sales ${"%+.1f".format(change)}% on the day before"),
                    "date_text" to text(yesterday.date.toString()),
                    "total_revenue" to text("Sales ${"%.2f".format(yesterday.sales)}"),
                    "total_orders" to text("${yesterday.orders} orders"),
                ),
            ),
            "quick_links" to listOf(
                mapOf("id" to "reports", "title" to "Reports", "action_name" to "download_report", "deeplink" to "partner-app://download-report"),
                mapOf("id" to "outlets", "title" to "Outlets", "action_name" to "outlet_breakdown",
                    "deeplink" to "partner-app://multi-outlet-breakdown?selected_tab=sales&selected_time_period=week"),
                mapOf("id" to "chat", "title" to "Chat", "action_name" to "kam_chat", "deeplink" to "partner-app://epicentre-kam-chat"),
            ),
            "stats_section" to mapOf("title" to "Grow your business", "items" to listOf(
                mapOf("title" to "Analytics", "subtitle" to "Orders, sales and ratings of your outlets", "deeplink" to "partner-app://analytics"),
                mapOf("title" to "Offers", "subtitle" to "Bring in more customers", "deeplink" to "partner-app://offers"),
            )),
        )))
    }

    server.post("merchant-app/owner-hub/banners/dismiss") { call ->
        val resId = homeOutlet(call)
        val id = call.param("banner_id")?.toIntOrNull()?.takeIf { b -> homeBanners.any { it.first == b } }
            ?: throw StubServer.ApiError(400, "Unknown banner ${call.param("banner_id")}")
        closedBanners.getOrPut(resId) { HashSet() } += id
        json(mapOf("status" to "success"))
    }

    server.get("merchant-app/reporting/tab") { call ->
        val owned = outletsOf(sessions.require(call)).sorted()
        val tab = call.param("selected_tab")?.lowercase()?.takeIf { it.isNotBlank() } ?: "sales"
        if (tab !in listOf("sales", "orders", "ratings")) throw StubServer.ApiError(400, "Unknown tab $tab")
        val picked = call.param("filter_categories")?.let { json ->
            com.google.gson.JsonParser.parseString(json).asJsonArray.associate { c ->
                c.asJsonObject.get("category_name").asString to c.asJsonObject.getAsJsonArray("selected_values").firstOrNull()?.asString
            }
        }.orEmpty()
        val period = picked["time_period"] ?: call.param("time_period") ?: "week"
        val length = when (period) { "day" -> 1L; "week" -> 7L; "month" -> 30L; else -> throw StubServer.ApiError(400, "Unknown period $period") }
        val (start, end) = try {
            val end = call.param("end_date")?.let { LocalDate.parse(it) } ?: today.minusDays(1)
            (call.param("start_date")?.let { LocalDate.parse(it) } ?: end.minusDays(length - 1)) to end
        } catch (e: Exception) {
            throw StubServer.ApiError(400, "start_date and end_date must be dates (yyyy-MM-dd)")
        }
        if (end < start) throw StubServer.ApiError(400, "end_date is before start_date")
        val inRange = days.filter { it.resId in owned && it.date in start..end }
        fun value(of: List<Day>): String = when (tab) {
            "sales" -> "%.2f".format(of.sumOf { it.sales })
            "orders" -> of.sumOf { it.orders }.toString()
            else -> if (of.isEmpty()) "-" else "%.1f".format(of.map { it.rating }.average())
        }
        val metric = mapOf("sales" to "Sales", "orders" to "Orders", "ratings" to "Rating").getValue(tab)
        val periods = listOf("day" to "Yesterday", "week" to "Last 7 days", "month" to "Last 30 days")
        val breakdownTab = if (tab == "ratings") "rating" else tab
        json(mapOf("status" to "success", "data" to mapOf(
            "header" to mapOf(
                "button" to mapOf("text" to "How is this counted?", "click_action" to mapOf("type" to "open_bottom_sheet", "data" to mapOf(
                    "page_title" to text("$metric of your outlets"),
                    "bottom_text" to text("Counted over delivered orders of the days in the period"),
                    "snippets" to emptyList<Any>(),
                ))),
                "bottom_container" to mapOf(
                    "title" to text(periods.firstOrNull { it.first == period && call.param("start_date") == null }?.second ?: "Custom period"),
                    "subtitle" to text("$start to $end"),
                    "action_button" to mapOf("text" to "Change"),
                ),
            ),
            "filters" to listOf(mapOf("title" to "Period", "key" to "time_period", "options" to periods.map { (id, label) ->
                mapOf("title" to label, "value" to id, "is_selected" to (id == period))
            })),
            "widgets" to listOf(
                mapOf(
                    "id" to "${tab}_total", "title" to "$metric ${value(inRange)}", "subtitle" to "$start to $end",
                    "info" to mapOf("type" to "open_bottom_sheet", "data" to mapOf(
                        "page_title" to text("$metric by day"),
                        "snippets" to listOf(mapOf("type" to "text")),
                        "bottom_text" to text("Each day's ${metric.lowercase()} of all your outlets"),
                    )),
                    "deeplink" to "partner-app://analytics?page_type=$tab&start_date=$start&end_date=$end",
                    "rows" to generateSequence(end) { it.minusDays(1) }.takeWhile { it >= start }.map { day ->
                        mapOf("title" to day.toString(), "value" to value(inRange.filter { it.date == day }))
                    }.toList(),
                ),
                mapOf(
                    "id" to "${tab}_outlets", "title" to "$metric by outlet",
                    "rows" to owned.map { resId -> mapOf("title" to "Outlet $resId", "value" to value(inRange.filter { it.resId == resId })) },
                    "breakdown" to mapOf("title" to "See all outlets",
                        "deeplink" to "partner-app://multi-outlet-breakdown?selected_tab=$breakdownTab&selected_date=$end&selected_time_period=$period"),
                ),
            ),
            "fab" to mapOf("text" to "Download report", "click_action" to mapOf("type" to "deeplink", "deeplink" to mapOf("url" to "partner-app://download-report"))),
            "start_date" to start.toString(),
            "end_date" to end.toString(),
        )))
    }
}
