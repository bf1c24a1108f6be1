/*
 * Stand-in backend (see StubServer): the order reviews. State: each outlet's reviews, newest first
 * (outlet "101" has 23, "202" has 4). The list comes a page of 10 at a time, narrowed by the list's own
 * filter (with comments, positive: 4 stars or more, negative: 2 or fewer; each page lists them, the current one
 * marked), the filter sheet's picks
 * (stars; with or without comments) and a date range; each page carries the sheet's categories with
 * the current picks marked. A review's page (`merchant-app/reviews/detail`) carries the outlet's replies to it
 * (`reply`: a non-blank text, added last) and whether the outlet disputes it (`dispute`: `add_dispute` on an
 * undisputed review, `remove_dispute` on a disputed one).
 * Reporting a review: the reasons offered (`report/reasons`, until the review is reported), the report sheet of a reason (`report/options`; reasons 1 abusive, 2 not this outlet's order,
 * 3 fake, each saying how many pictures it takes and whether a description is required) and the report itself
 * (`report`: once a review, the reason's description rule and picture limit kept; the pictures are addresses that
 * `merchant-app/upload/image` gave, which stores each uploaded file's size).
 */
package stubserver

import java.time.LocalDate

fun reviewsRoutes(server: StubServer) {
    val accessOf = mapOf("1" to setOf("101", "202"), "2" to setOf("101"))
    val names = listOf("Asha", "Rahul", "Meera", "Vikram", "Zoya", "Kabir", "Nisha")
    val texts = listOf("Loved the biryani", "", "Food arrived cold", "Great packaging", "", "Too spicy for me")
    val today = LocalDate.of(2026, 12, 15)

    class Review(val id: String, val orderId: String, val customer: String, val rating: Int, val text: String, val date: LocalDate)

    val reviewsOf = mapOf("101" to 23, "202" to 4).mapValues { (resId, count) ->
        (0 until count).map { i ->
            Review("$resId-r$i", "${resId}7${100 + i}", names[i % names.size], 5 - (i * 3) % 5, texts[i % texts.size], today.minusDays(i.toLong()))
        }
    }
    // A review as its card is laid out: the customer in the header, the stars as the review's rating tag, its text and date
    fun card(r: Review) = mapOf(
        "review_id" to r.id, "order_id" to r.orderId, "tab_type" to "delivery",
        "header" to mapOf("customer_details" to mapOf("name" to mapOf("text" to r.customer))),
        "review_info" to mapOf("rating" to mapOf("rating_tag" to mapOf("text" to mapOf("text" to r.rating.toString()))),
            "timestamp" to mapOf("text" to r.date.toString())),
        "review_text" to mapOf("text" to r.text),
    )
    val pageSize = 10
    val ownFilters = mapOf<String, (Review) -> Boolean>(
        "with_comments" to { it.text.isNotBlank() },
        "positive" to { it.rating >= 4 },
        "negative" to { it.rating <= 2 },
    )

    server.get("merchant-app/reviews") { call ->
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id missing")
        if (resId !in accessOf[sessions.require(call)].orEmpty()) throw StubServer.ApiError(403, "No access to outlet $resId")
        val page = call.param("page")?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
        val own = call.param("filter")?.takeIf { it.isNotBlank() }?.let { ownFilters[it] ?: throw StubServer.ApiError(400, "Unknown filter $it") }
        val stars = call.param("rating")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.toSet().orEmpty()
        val comments = call.param("comments")?.takeIf { it.isNotBlank() }
        val from = call.param("start_date")?.let(LocalDate::parse)
        val to = call.param("end_date")?.let(LocalDate::parse)
        val matching = reviewsOf[resId].orEmpty().filter { r ->
            (own == null || own(r)) && (stars.isEmpty() || r.rating in stars) &&
                (comments == null || (comments == "with") == r.text.isNotBlank()) &&
                (from == null || !r.date.isBefore(from)) && (to == null || !r.date.isAfter(to))
        }
        fun option(title: String, value: String, selected: Boolean) =
            mapOf("title" to mapOf("text" to title), "value" to value, "is_selected" to selected)
        json(mapOf(
            "reviews" to matching.drop(page * pageSize).take(pageSize).map { card(it) },
            "has_more" to (matching.size > (page + 1) * pageSize),
            "filter_list" to listOf("with_comments" to "With comments", "positive" to "Positive", "negative" to "Negative")
                .map { (id, title) -> mapOf("id" to id, "title" to title, "is_selected" to (id == call.param("filter"))) },
            "filters" to mapOf("title" to "Filter reviews", "filters" to listOf(
                mapOf("title" to "Rating", "key" to "rating", "selection_type" to "multi",
                    "options" to (5 downTo 1).map { option("$it stars", "$it", it in stars) }),
                mapOf("title" to "Comments", "key" to "comments", "selection_type" to "single",
                    "options" to listOf(option("With comments", "with", comments == "with"), option("Without comments", "without", comments == "without"))),
            )),
        ))
    }

    val replies = mutableMapOf<String, MutableList<Pair<String, LocalDate>>>()
    val disputed = mutableSetOf<String>()
    fun reviewOf(call: StubServer.Call): Review {
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id missing")
        if (resId !in accessOf[server.sessions.require(call)].orEmpty()) throw StubServer.ApiError(403, "No access to outlet $resId")
        val id = call.param("review_id")
        // A review is named by its own id, or by its order's (the reviews list's cards open a review by order id)
        return reviewsOf[resId].orEmpty().firstOrNull { it.id == id || it.orderId == id } ?: throw StubServer.ApiError(404, "No review $id")
    }
    fun detail(r: Review, message: String? = null) = mapOf(
        "review" to card(r),
        "replies" to replies[r.id].orEmpty().map { (text, date) -> mapOf("text" to text, "created_at" to date.toString()) },
        "disputed" to (r.id in disputed),
        "message" to message,
    )

    server.get("merchant-app/reviews/detail") { call -> json(detail(reviewOf(call))) }

    server.post("merchant-app/reviews/reply") { call ->
        val review = reviewOf(call)
        val text = call.param("text")?.trim()?.takeIf { it.isNotEmpty() } ?: throw StubServer.ApiError(400, "Reply is empty")
        replies.getOrPut(review.id) { mutableListOf() } += text to today
        json(detail(review))
    }

    class Reason(val title: String, val points: List<String>, val maxImages: Int, val descriptionRequired: Boolean)
    val reasons = mapOf(
        "1" to Reason("Abusive language", listOf("The review insults staff or customers", "The review uses hateful words"), 0, false),
        "2" to Reason("Not our order", listOf("The order was placed at another outlet", "Add a picture of the bill if you have one"), 3, true),
        "3" to Reason("Fake review", listOf("The customer never received or ordered this", "Tell us what makes it fake"), 2, true),
    )
    fun reasonOf(call: StubServer.Call): Reason =
        reasons[call.param("report_reason_id")] ?: throw StubServer.ApiError(400, "Unknown report reason ${call.param("report_reason_id")}")
    val reported = mutableMapOf<String, Map<String, Any>>()
    val uploads = mutableMapOf<String, Int>()

    server.get("merchant-app/reviews/report/reasons") { call ->
        val review = reviewOf(call)
        if (review.id in reported) throw StubServer.ApiError(409, "Review already reported")
        json(mapOf("title" to "Why report the review by ${review.customer}?", "reasons" to reasons.map { (id, reason) -> mapOf("id" to id, "title" to reason.title) }))
    }

    server.get("merchant-app/reviews/report/options") { call ->
        val review = reviewOf(call)
        val reason = reasonOf(call)
        json(mapOf(
            "title" to "Report review",
            "header" to mapOf(
                "title" to mapOf("text" to reason.title),
                "subtitle" to mapOf("text" to "Review by ${review.customer} on ${review.date}"),
            ),
            "content" to mapOf(
                "title" to mapOf("text" to "This reason covers"),
                "options" to reason.points.map { mapOf("title" to mapOf("text" to it)) },
            ),
            "footer" to mapOf("text" to mapOf("text" to "Our team checks every report within 48 hours")),
            "button" to mapOf("text" to "Submit report"),
            "image_upload" to if (reason.maxImages > 0) mapOf("max_options" to reason.maxImages) else null,
            "textarea" to mapOf("placeholder" to if (reason.descriptionRequired) "Describe the issue (required)" else "Describe the issue", "is_required" to reason.descriptionRequired),
        ))
    }

    server.post("merchant-app/reviews/report") { call ->
        val review = reviewOf(call)
        val reason = reasonOf(call)
        if (review.id in reported) throw StubServer.ApiError(409, "Review already reported")
        val description = call.param("description")?.trim().orEmpty()
        if (reason.descriptionRequired && description.isEmpty()) throw StubServer.ApiError(400, "Description is required")
        val images = call.param("image_urls").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (images.size > reason.maxImages) throw StubServer.ApiError(400, "At most ${reason.maxImages} pictures")
        images.firstOrNull { it.substringAfterLast('/') !in uploads }?.let { throw StubServer.ApiError(400, "Unknown picture $it") }
        reported[review.id] = mapOf("reason" to reason.title, "description" to description, "images" to images)
        json(mapOf(
            "title" to "Review reported",
            "message" to "We will check the review of order #${review.orderId} for \"${reason.title}\" and let you know.",
            "positive_button" to mapOf("text" to "Okay"),
        ))
    }

    server.post("merchant-app/upload/image") { call ->
        sessions.require(call)
        if (call.body.isEmpty()) throw StubServer.ApiError(400, "No file")
        val id = "img${uploads.size + 1}"
        uploads[id] = call.body.length
        json(mapOf("final_urls" to listOf("http://127.0.0.1/uploads/$id")))
    }

    server.post("merchant-app/reviews/dispute") { call ->
        val review = reviewOf(call)
        when (call.param("action")) {
            "add_dispute" -> if (!disputed.add(review.id)) throw StubServer.ApiError(409, "Review already disputed")
            "remove_dispute" -> if (!disputed.remove(review.id)) throw StubServer.ApiError(409, "Review not disputed")
            else -> throw StubServer.ApiError(400, "Unknown action")
        }
        json(detail(review, if (review.id in disputed) "Dispute raised" else "Dispute withdrawn"))
    }
}
