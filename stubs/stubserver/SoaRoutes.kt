/*
 * Stand-in backend (see StubServer): the payouts (statement of account) -- a payout cycle's breakdown (report)
 * over the caller's outlets' daily settlements in a date range: what the orders earned (food sales and packaging),
 * what was deducted (commission, the tax on it, ads) and the payout left; and a statement of a range generated as a
 * CSV file the app downloads from the server; the weekly settlements of a range (a week from its start, its payout)
 * with the statements each offers: the week's invoice, its TCS certificate once the week has been over for a week,
 * and a debit note for each day ads were charged; a statement's download link makes the document. State: the daily
 * settlements of outlets "101" and "202" for the four weeks before today; the statements generated so far.
 */
package stubserver

import java.time.LocalDate

fun soaRoutes(server: StubServer) {
    class Day(val resId: String, val date: LocalDate, val orders: Int, val foodSales: Double, val packaging: Double, val ads: Double) {
        val commission get() = (foodSales + packaging) * if (resId == "101") 0.18 else 0.22
        val commissionTax get() = commission * 0.18
        val payout get() = foodSales + packaging - commission - commissionTax - ads
    }

    val today = LocalDate.now()
    val days = ArrayList<Day>()
    for (resId in listOf("101", "202")) for (daysAgo in 1..28) {
        val orders = 6 + (daysAgo * 7 + resId.length * 3) % 9
        days += Day(resId, today.minusDays(daysAgo.toLong()), orders, orders * (180.0 + 15 * (daysAgo % 5)), orders * 12.0, if (daysAgo % 7 == 0) 250.0 else 0.0)
    }
    val statements = LinkedHashMap<String, String>()

    fun money(amount: Double) = "₹%,.2f".format(amount)
    fun text(value: String) = mapOf("text" to value)
    fun date(call: StubServer.Call, name: String): LocalDate = try {
        LocalDate.parse(call.param(name))
    } catch (e: Exception) {
        throw StubServer.ApiError(400, "$name must be a date (yyyy-MM-dd)")
    }
    fun StubServer.settlements(call: StubServer.Call): Triple<LocalDate, LocalDate, List<Day>> {
        val owned = outletsOf(sessions.require(call))
        val outlets = call.param("res_id")?.takeIf { it.isNotBlank() }?.let { owned.intersect(setOf(it)) } ?: owned
        val start = date(call, "start_date")
        val end = date(call, "end_date")
        if (end < start) throw StubServer.ApiError(400, "end_date is before start_date")
        return Triple(start, end, days.filter { it.resId in outlets && it.date in start..end })
    }
    fun entry(title: String, amount: Double, subEntities: List<Map<String, Any?>>? = null, expanded: Boolean = false) = mapOf(
        "title" to text(title), "secondary_title" to text(money(amount)), "sub_entities" to subEntities,
        "is_expanded" to expanded, "show_bottom_separator" to true,
    )

    server.get("merchant-app/soa/report") { call ->
        val (start, end, range) = settlements(call)
        val food = range.sumOf { it.foodSales }
        val packaging = range.sumOf { it.packaging }
        val commission = range.sumOf { it.commission }
        val tax = range.sumOf { it.commissionTax }
        val ads = range.sumOf { it.ads }
        val details = mapOf(
            "header" to mapOf(
                "title" to text("Payout for $start to $end"),
                "subtitle" to text("${range.sumOf { it.orders }} orders"),
                "amount" to text(money(range.sumOf { it.payout })),
            ),
            "sections" to listOf(
                mapOf("title" to text("Order earnings"), "entities" to listOf(
                    entry("Order value", food + packaging, listOf(entry("Food sales", food), entry("Packaging charges", packaging)), expanded = true),
                )),
                mapOf("title" to text("Deductions"), "entities" to listOf(
                    entry("Service fee", commission + tax, listOf(entry("Commission", commission), entry("Tax on commission", tax))),
                    entry("Ads", ads),
                )),
            ),
            "buttons" to mapOf(
                "primary" to mapOf("text" to "Download statement", "action_type" to "download_statement"),
            ),
        )
        json(mapOf("status" to "success", "data" to mapOf("details" to details)))
    }

    server.get("merchant-app/soa/generate-report") { call ->
        val (start, end, range) = settlements(call)
        val csv = buildString {
            appendLine("date,outlet,orders,food_sales,packaging,commission,tax_on_commission,ads,payout")
            range.sortedWith(compareBy({ it.date }, { it.resId })).forEach {
                appendLine(listOf(it.date, it.resId, it.orders, it.foodSales, it.packaging, it.commission, it.commissionTax, it.ads, it.payout)
                    .joinToString(",") { v -> if (v is Double) "%.2f".format(v) else v.toString() })
            }
        }
        val id = "statement-${statements.size + 1}-$start-$end"
        statements[id] = csv
        json(mapOf("status" to "success", "url" to "${server.url}merchant-app/soa/files/$id"))
    }

    server.get("merchant-app/soa/files/{id}") { call ->
        val csv = statements[call.pathParam("id")] ?: throw StubServer.ApiError(404, "No statement ${call.pathParam("id")}")
        StubServer.Reply(200, csv, "text/csv; charset=utf-8")
    }

    server.get("merchant-app/soa/settlements") { call ->
        val (start, end, range) = settlements(call)
        val weeks = generateSequence(start) { it.plusDays(7) }.takeWhile { it <= end }.mapNotNull { weekStart ->
            val week = range.filter { it.date >= weekStart && it.date < weekStart.plusDays(7) }
            if (week.isEmpty()) return@mapNotNull null
            val weekEnd = minOf(weekStart.plusDays(6), end)
            mapOf(
                "title" to "$weekStart to $weekEnd",
                "subtitle" to "Payout ${money(week.sumOf { it.payout })}",
                "statements" to mapOf(
                    "invoice" to "invoice-$weekStart-$weekEnd",
                    "tcs" to if (weekEnd.plusDays(7) < today) "tcs-$weekStart-$weekEnd" else null,
                    "credit_debit_notes" to week.filter { it.ads > 0 }.map { "debit-note-${it.date}-${it.date}" }.distinct(),
                ),
            )
        }.toList().reversed()
        json(mapOf("status" to "success", "settlements" to weeks))
    }

    server.get("merchant-app/soa/certificate-url") { call ->
        val key = call.param("key").orEmpty()
        val match = Regex("(invoice|tcs|debit-note)-(\\d{4}-\\d{2}-\\d{2})-(\\d{4}-\\d{2}-\\d{2})").matchEntire(key)
            ?: throw StubServer.ApiError(404, "No statement $key")
        val (kind, from, to) = match.destructured
        val owned = server.outletsOf(server.sessions.require(call))
        val range = days.filter { it.resId in owned && it.date in LocalDate.parse(from)..LocalDate.parse(to) }
        val text = when (kind) {
            "invoice" -> "Invoice $from to $to\nCommission ${"%.2f".format(range.sumOf { it.commission })}\nTax on commission ${"%.2f".format(range.sumOf { it.commissionTax })}\n"
            "tcs" -> "TCS certificate $from to $to\nTax collected ${"%.2f".format(range.sumOf { it.foodSales } * 0.01)}\n"
            else -> "Debit note $from\nAds ${"%.2f".format(range.sumOf { it.ads })}\n"
        }
        statements[key] = text
        json(mapOf("status" to "success", "url" to "${server.url}merchant-app/soa/files/$key"))
    }
}
