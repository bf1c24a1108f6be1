/*
 * Stand-in backend (see StubServer): part L's ads pages -- an ad product's preview (how its ad looks to customers,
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
    // The tracking tab's list (AdsTrackingFragment): the outlet's booked ads with their status, filtered by the
    // status the page's filter sheet sends (the sheet's options come with the list, the one sent marked picked),
    // a page of PAGE_SIZE from `offset`. An ad waiting for payment carries its pay button; a live one its link to
    // the ad's details. State: each outlet's booked ads (outlet 101 has three); ads that ended are in pastAds.
    class BookedAd(val id: String, val resId: String, val product: Int, val status: String, val from: LocalDate, val days: Int)
    val bookedAds = listOf(
        BookedAd("6001", "101", 1, "ACTIVE", LocalDate.of(2026, 12, 10), 14),
        BookedAd("6002", "101", 3, "PENDING_PAYMENT", LocalDate.of(2026, 12, 22), 7),
        BookedAd("6003", "101", 2, "PAUSED", LocalDate.of(2026, 12, 1), 30),
    )
    val statusTexts = linkedMapOf("ACTIVE" to "Live", "PAUSED" to "Paused", "PENDING_PAYMENT" to "Payment pending")
    val pageSize = 10
    server.get("merchant-app/ads/campaigns") { call ->
        val resId = ownOutlet(call)
        val status = call.param("status")?.takeIf { it.isNotBlank() }
        if (status != null && status !in statusTexts) throw StubServer.ApiError(400, "Unknown status $status")
        val offset = call.param("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val matching = bookedAds.filter { it.resId == resId && (status == null || it.status == status) }
            .sortedByDescending { it.from }
        val page = matching.drop(offset).take(pageSize)
        json(mapOf(
            "campaigns" to page.map { ad ->
                val product = products.getValue(ad.product)
                val link = "partnerapp://ads/ad-list-detail?campaign_id=${ad.id}&product=${ad.product}&ad_status=${ad.status}"
                mapOf(
                    "campaign_id" to ad.id,
                    "product" to ad.product,
                    "product_name" to product.name,
                    "status" to mapOf("code" to (statusTexts.keys.indexOf(ad.status) + 1), "key" to ad.status, "text" to statusTexts[ad.status]),
                    "period" to "${ad.from.format(day)} - ${ad.from.plusDays(ad.days - 1L).format(day)}",
                    "budget_text" to "₹${product.dailyCost * ad.days} for ${ad.days} days",
                    "request_id" to "req-${ad.id}",
                    "request_type" to "ad_campaign",
                    "buttons_data" to mapOf("buttons" to listOf(
                        if (ad.status == "PENDING_PAYMENT") mapOf("text" to "Pay now", "action_type" to "PAYMENT")
                        else mapOf("text" to "View details", "action_type" to "REDIRECT", "deeplink" to link)
                    )),
                    // An ad that went live today is celebrated once on the page.
                    "show_confetti" to (ad.status == "ACTIVE" && ad.from == LocalDate.now()),
                )
            },
            "filters" to listOf(mapOf(
                "title" to "Status", "key" to "status", "selection_type" to "single_select",
                "options" to statusTexts.map { (key, text) -> mapOf("title" to text, "value" to key, "is_selected" to (key == status)) },
            )),
            "has_more" to (offset + page.size < matching.size),
            "has_history" to pastAds.any { it.resId == resId },
        ))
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
}
