/*
 * Stand-in backend (see StubServer): the ads pages -- an ad product's preview (how its ad looks to customers,
 * page by page, with a phone's or a tablet's pictures) and the budgets suggested for it: a week, two weeks and a
 * month at the product's daily cost, each with the customers it reaches; and the ads each outlet ran, newest first, each
 * with the days it ran and what those days cost. Only an outlet of the signed-in user is served.
 * The ads home's create tab lists the products (each card with its daily cost and reach, tagged running while an ad of
 * it runs for the outlet today) and takes an outlet's interest in a product, noted once.
 * State: the products (fixed), the outlets' past ads (outlet 101 has two; none is added, as no page books an ad yet),
 * the interests noted, and the tracking tab's list of the outlets' booked ads with their status (below, with its route).
 */
package stubserver

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun adsRoutes(server: StubServer) {
    class Product(val id: Int, val name: String, val dailyCost: Int, val dailyReach: Int, val pages: List<Pair<String, String>>)
    val products = listOf(
        Product(1, "Search ads", 150, 400, listOf(
            "Top of search" to "Your outlet shows first when customers search for your dishes",
            "Tagged as promoted" to "Customers see your outlet tagged as promoted",
        )),
        Product(2, "Banner ads", 300, 900, listOf(
            "Home banner" to "Your banner shows on customers' home page",
            "Tap to order" to "A tap on the banner opens your outlet's menu",
        )),
        Product(3, "Video ads", 500, 1500, listOf(
            "Video on home" to "Your video plays on customers' home page",
            "Muted by default" to "Customers tap to hear it",
            "Order from the video" to "A tap on the video opens your outlet's menu",
        )),
    ).associateBy { it.id }
    class PastAd(val id: String, val resId: String, val product: Int, val status: String, val from: LocalDate, val daysRun: Int)
    val pastAds = listOf(
        PastAd("5001", "101", 3, "Completed", LocalDate.of(2026, 10, 1), 7),
        PastAd("5002", "101", 1, "Stopped", LocalDate.of(2026, 11, 10), 4),
    )
    val day = DateTimeFormatter.ofPattern("d MMM yyyy")

    fun StubServer.ownOutlet(call: StubServer.Call): String {
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in outletsOf(sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }
    fun product(call: StubServer.Call): Product =
        call.param("product")?.toIntOrNull()?.let { products[it] } ?: throw StubServer.ApiError(404, "No such ad product")

    server.get("merchant-app/ads/preview") { call ->
        ownOutlet(call)
        val product = product(call)
        val device = if (call.param("is_tablet") == "1") "tablet" else "phone"
        json(mapOf(
            "title" to product.name,
            "pages" to product.pages.mapIndexed { i, (title, subtitle) ->
                mapOf("title" to title, "subtitle" to subtitle, "image_url" to "${url}cdn/ads/${product.id}/${i + 1}-$device.png")
            },
        ))
    }
    server.get("merchant-app/ads/budget-suggestions") { call ->
        ownOutlet(call)
        val product = product(call)
        json(mapOf("options" to listOf(7, 14, 30).map { days ->
            mapOf(
                "id" to "${product.id}-$days",
                "label" to "$days days",
                "amount_text" to "₹${product.dailyCost * days}",
                "description" to "Reaches about ${product.dailyReach * days} customers",
            )
        }))
    }
    server.get("merchant-app/ads/history") { call ->
        val resId = ownOutlet(call)
        json(mapOf("campaigns" to pastAds.filter { it.resId == resId }.sortedByDescending { it.from }.map { ad ->
            val product = products.getValue(ad.product)
            mapOf(
                "campaign_id" to ad.id,
                "product_name" to product.name,
                "status" to ad.status,
                "period" to "${ad.from.format(day)} - ${ad.from.plusDays(ad.daysRun - 1L).format(day)}",
                "spent_text" to "₹${product.dailyCost * ad.daysRun} spent",
            )
        }))
    }
    val interests = HashSet<Pair<String, Int>>()
    server.get("merchant-app/ads/products") { call ->
        val resId = ownOutlet(call)
        val today = LocalDate.now()
        json(mapOf("products" to products.values.sortedBy { it.id }.map { product ->
            val running = pastAds.any {
                it.resId == resId && it.product == product.id && !today.isBefore(it.from) && today.isBefore(it.from.plusDays(it.daysRun.toLong()))
            }
            mapOf(
                "card" to mapOf(
                    "title" to product.name,
                    "deeplink" to "partner-app://ads/ad-preview?product=${product.id}",
                    "status" to if (running) mapOf("code" to "ACTIVE", "label" to "Running now") else null,
                    "posters" to product.pages.indices.map { i -> "${url}cdn/ads/${product.id}/${i + 1}-phone.png" },
                    "separator_visible" to true,
                    "extra_info" to mapOf("info_text" to "From ₹${product.dailyCost * 7} a week", "action_label" to "See budgets"),
                ),
                "details" to listOf("₹${product.dailyCost} a day", "Reaches about ${product.dailyReach} customers a day"),
            )
        }))
    }
    server.post("merchant-app/ads/interest") { call ->
        val resId = ownOutlet(call)
        val product = product(call)
        val message = if (interests.add(resId to product.id)) "We will call you about ${product.name}"
            else "We already noted your interest in ${product.name}"
        json(mapOf("message" to message))
    }
    val content = mapOf(
        "faq" to listOf(
            "Who sees my ad?" to "Customers near your outlet who order the dishes you serve",
            "When does my ad start?" to "The day after you pay for it",
            "Can I stop an ad?" to "Yes, from its campaign page; the days not run are not charged",
        ),
        "guidelines" to listOf(
            "Pictures" to "Use your own dishes' pictures, without text over them",
            "Offers" to "An ad may name only an offer that runs on your outlet",
        ),
        "contract" to listOf(
            "Billing" to "Each day an ad runs is charged at its product's daily cost",
            "Stopping" to "Either side may stop an ad; the days not run are not charged",
        ),
    )
    server.get("merchant-app/ads/content") { call ->
        ownOutlet(call)
        val items = content[call.param("kind")] ?: throw StubServer.ApiError(404, "No such ads content")
        json(mapOf("items" to items.map { (question, answer) -> mapOf("question" to question, "answer" to answer) }))
    }

    // --- The ad campaign detail page (AdsCampaignDetailFragment): a campaign's details, its renewal, pause and resume (the ads FAQ is the content route's).
    // State: the outlets' running campaigns (outlet 101: a live search ad started five days ago, a banner ad booked and
    // not yet paid, a paused one); the past ads above are shown too, as ended. A campaign's impressions a day follow its product's reach.
    class Campaign(val id: String, val resId: String, val product: Int, val from: LocalDate, val days: Int,
                   var state: String, var autoRenew: Boolean, val requestId: String? = null)
    val campaigns = mutableListOf(
        Campaign("6001", "101", 1, LocalDate.now().minusDays(5), 14, "live", autoRenew = true),
        Campaign("6002", "101", 2, LocalDate.now().plusDays(1), 7, "payment_pending", autoRenew = false, requestId = "7001"),
        Campaign("6003", "101", 3, LocalDate.now().minusDays(20), 30, "paused", autoRenew = false),
    )
    fun campaignOf(call: StubServer.Call, resId: String): Campaign {
        val id = call.param("campaign_id")
        campaigns.firstOrNull { it.id == id && it.resId == resId }?.let { return it }
        val past = pastAds.firstOrNull { it.id == id && it.resId == resId } ?: throw StubServer.ApiError(404, "No such campaign")
        return Campaign(past.id, past.resId, past.product, past.from, past.daysRun, past.status.lowercase(), autoRenew = false)
    }
    fun Campaign.daysRun(): Int = when {
        state == "payment_pending" || from.isAfter(LocalDate.now()) -> 0
        else -> minOf(days, java.time.temporal.ChronoUnit.DAYS.between(from, LocalDate.now()).toInt() + 1)
    }
    // Impressions on the campaign's n-th day: its product's reach, a little more on the weekend.
    fun Campaign.impressionsOn(n: Int): Int {
        val date = from.plusDays(n.toLong())
        val weekend = date.dayOfWeek == java.time.DayOfWeek.SATURDAY || date.dayOfWeek == java.time.DayOfWeek.SUNDAY
        return products.getValue(product).dailyReach * (if (weekend) 12 else 10) / 10
    }
    val statusLooks = mapOf(
        "live" to Triple(1, "Live", "#1BA672"), "paused" to Triple(2, "Paused", "#E5A000"),
        "payment_pending" to Triple(3, "Payment pending", "#EF4F5F"),
        "completed" to Triple(4, "Completed", "#696969"), "stopped" to Triple(5, "Stopped", "#696969"),
    )
    val trendRanges = listOf("7d" to "Last seven days", "14d" to "Last 14 days", "all" to "Since start")
    fun rupees(amount: Int) = "₹%,d".format(amount)

    // The tracking tab's list (AdsTrackingFragment): the outlet's campaigns above with their status, filtered by the
    // status the page's filter sheet sends (the sheet's options come with the list, the one sent marked picked),
    // a page of pageSize from `offset`, the latest start first. An ad waiting for payment carries its pay button;
    // the others their link to the ad's details. Ads that ended are in pastAds (the history row).
    val pageSize = 10
    server.get("merchant-app/ads/campaigns") { call ->
        val resId = ownOutlet(call)
        val status = call.param("status")?.takeIf { it.isNotBlank() }
        if (status != null && status !in statusLooks) throw StubServer.ApiError(400, "Unknown status $status")
        val offset = call.param("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val matching = campaigns.filter { it.resId == resId && (status == null || it.state == status) }
            .sortedByDescending { it.from }
        val page = matching.drop(offset).take(pageSize)
        json(mapOf(
            "campaigns" to page.map { c ->
                val product = products.getValue(c.product)
                val (code, text, color) = statusLooks.getValue(c.state)
                val link = "partnerapp://ads/ad-list-detail?campaign_id=${c.id}&product=${c.product}&ad_status=$code"
                mapOf(
                    "campaign_id" to c.id,
                    "product" to c.product,
                    "title" to product.name,
                    "status" to mapOf("code" to code, "text" to text, "color" to color),
                    "period" to "${c.from.format(day)} - ${c.from.plusDays(c.days - 1L).format(day)}",
                    "budget_text" to "₹${product.dailyCost * c.days} for ${c.days} days",
                    "request_id" to c.requestId,
                    "request_type" to "ad_campaign",
                    "button_container" to mapOf("buttons" to listOf(
                        if (c.state == "payment_pending") mapOf("text" to "Pay now", "action_type" to "PAYMENT")
                        else mapOf("text" to "View details", "action_type" to "REDIRECT", "deeplink" to link)
                    )),
                    // An ad that went live today is celebrated once on the page.
                    "show_confetti" to (c.state == "live" && c.from == LocalDate.now()),
                )
            },
            "filters" to listOf(mapOf(
                "title" to "Status", "key" to "status", "selection_type" to "single_select",
                "options" to statusLooks.filterKeys { k -> campaigns.any { it.state == k } }.map { (key, look) ->
                    mapOf("title" to look.second, "value" to key, "is_selected" to (key == status))
                },
            )),
            "has_more" to (offset + page.size < matching.size),
            "has_history" to pastAds.any { it.resId == resId },
        ))
    }

    server.get("merchant-app/ads/campaign-detail") { call ->
        val resId = ownOutlet(call)
        val c = campaignOf(call, resId)
        val product = products.getValue(c.product)
        val ran = c.daysRun()
        val (code, text, color) = statusLooks[c.state] ?: Triple(0, c.state, "#696969")
        val spent = product.dailyCost * ran
        val period = "${c.from.format(day)} - ${c.from.plusDays(c.days - 1L).format(day)}"
        // The trends: the days of the range asked for (the default a week), within the bounds asked for (epoch seconds).
        val dataType = call.param("data_type")?.takeIf { t -> trendRanges.any { it.first == t } } ?: "7d"
        val lastDay = ran - 1
        val firstDay = when (dataType) { "7d" -> lastDay - 6; "14d" -> lastDay - 13; else -> 0 }.coerceAtLeast(0)
        val zone = java.time.ZoneOffset.UTC
        val lower = call.param("start_timestamp")?.toLongOrNull()?.let { java.time.Instant.ofEpochSecond(it).atZone(zone).toLocalDate() }
        val upper = call.param("end_timestamp")?.toLongOrNull()?.let { java.time.Instant.ofEpochSecond(it).atZone(zone).toLocalDate() }
        val trendDays = (firstDay..lastDay).filter { n ->
            val date = c.from.plusDays(n.toLong())
            (lower == null || !date.isBefore(lower)) && (upper == null || !date.isAfter(upper))
        }
        val impressions = (0 until ran).sumOf { c.impressionsOn(it) }
        val visits = impressions * 8 / 100
        val orders = visits / 5
        json(mapOf<String, Any?>(
            "campaign" to mapOf<String, Any?>(
                "campaign_id" to c.id, "product" to c.product, "title" to product.name, "subtitle" to period,
                "status" to mapOf("code" to code, "text" to text, "color" to color), "request_id" to c.requestId,
                "button_container" to mapOf("buttons" to if (c.state == "payment_pending") listOf(mapOf("text" to "Pay now", "action_type" to "PAYMENT")) else emptyList()),
            ),
            "summary_title" to "Summary",
            "summary" to listOf(
                mapOf("label" to "Product", "value" to product.name),
                mapOf("label" to "Period", "value" to period),
                mapOf("label" to "Daily budget", "value" to rupees(product.dailyCost)),
                mapOf("label" to "Spent so far", "value" to rupees(spent)),
            ),
            "billing_info" to mapOf(
                "text" to "View bill", "action_type" to "BOTTOM_SHEET", "title" to "Bill for ${product.name}",
                "rows" to listOf(
                    mapOf("label" to "Ad spend (${c.days} days)", "value" to rupees(product.dailyCost * c.days)),
                    mapOf("label" to "GST (18%)", "value" to rupees(product.dailyCost * c.days * 18 / 100)),
                    mapOf("label" to "Total", "value" to rupees(product.dailyCost * c.days * 118 / 100)),
                ),
                "footer" to "Days the ad doesn't run are refunded to your ads wallet",
            ),
            "status_steps" to listOf<Map<String, Any?>>(
                mapOf("title" to "Booked", "is_done" to true),
                mapOf("title" to "Paid", "is_done" to (c.state != "payment_pending")),
                mapOf("title" to "Live", "subtitle" to c.from.format(day), "is_done" to (ran > 0)),
                mapOf("title" to "Ended", "is_done" to (c.state == "completed" || c.state == "stopped" || ran >= c.days)),
            ),
            "note" to "Figures are updated every few hours",
            "note_info" to "Impressions, visits and orders of a day show by the next morning",
            "auto_renew" to (if (c.state == "live" || c.state == "paused") (if (c.autoRenew) 1 else 0) else null),
            "auto_renew_title" to "Renew automatically",
            "auto_renew_subtitle" to "Runs again for ${c.days} days when it ends",
            "metrics_title" to "Performance",
            "metrics" to listOf(
                mapOf("title" to "Impressions", "value" to "%,d".format(impressions), "filter" to "impressions", "info" to "Times customers saw your ad"),
                mapOf("title" to "Menu visits", "value" to "%,d".format(visits), "filter" to "menu_visits", "info" to "Customers who opened your menu from the ad"),
                mapOf("title" to "Orders", "value" to "%,d".format(orders), "filter" to "orders", "info" to "Orders placed after a visit"),
                mapOf("title" to "Sales", "value" to rupees(orders * 350), "filter" to "sales", "info" to "What those orders were worth"),
            ),
            "trends_filters" to trendRanges.map { (type, title) -> mapOf("title" to title, "data_type" to type) },
            "trends_title" to "Trends",
            "trends" to mapOf(
                "title" to "Impressions a day", "data_type" to dataType,
                "values" to trendDays.map { c.impressionsOn(it).toDouble() },
                "start_timestamp" to c.from.atStartOfDay(zone).toEpochSecond(),
                "end_timestamp" to c.from.plusDays(c.days.toLong()).atStartOfDay(zone).toEpochSecond() - 1,
            ),
            "bottom_buttons" to when (c.state) {
                // a live ad can be paused, a paused one resumed
                "live" -> listOf(mapOf("text" to "Pause ad", "type" to 1, "click_action" to mapOf("type" to "ads_update", "title" to "ad_campaign_details_update", "value" to "pause")))
                "paused" -> listOf(mapOf("text" to "Resume ad", "type" to 0, "click_action" to mapOf("type" to "ads_update", "title" to "ad_campaign_details_update", "value" to "resume")))
                else -> emptyList()
            },
            "support" to mapOf("text" to "Need help? Read the ads FAQs", "type" to 2),
        ))
    }
    server.post("merchant-app/ads/campaign/auto-renew") { call ->
        val resId = ownOutlet(call)
        val c = campaigns.firstOrNull { it.id == call.param("campaign_id") && it.resId == resId }
            ?: throw StubServer.ApiError(404, "No such running campaign")
        if (c.state != "live" && c.state != "paused") throw StubServer.ApiError(409, "Only a running ad renews")
        c.autoRenew = call.param("auto_renew") == "1"
        json(mapOf("status" to "success", "message" to if (c.autoRenew) "The ad will renew" else "The ad won't renew"))
    }
    server.post("merchant-app/ads/campaign/update") { call ->
        val resId = ownOutlet(call)
        val c = campaigns.firstOrNull { it.id == call.param("campaign_id") && it.resId == resId }
            ?: throw StubServer.ApiError(404, "No such running campaign")
        c.state = when (call.param("update") to c.state) {
            "pause" to "live" -> "paused"
            "resume" to "paused" -> "live"
            else -> throw StubServer.ApiError(409, "Can't ${call.param("update")} an ad that is ${c.state}")
        }
        json(mapOf("status" to "success", "message" to "The ad is ${c.state}"))
    }
    // --- end of the campaign detail page's routes.
}
