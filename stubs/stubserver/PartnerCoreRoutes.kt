/*
 * Stand-in backend (see StubServer): the home and settings endpoints -- the partner app's home and settings
 * screens. State: what each signed-in user's outlet has configured through these calls.
 */
package stubserver

import java.util.UUID
import kotlin.random.Random

/** The reasons an outlet may give for scheduled time off (id -> text); every outlet's details list them. */
val scheduleOffReasons = mapOf(3 to "Kitchen maintenance", 5 to "Staff shortage", 7 to "Private event")

fun partnerCoreRoutes(server: StubServer) {
    // POS-integrated outlets show their POS provider in place of the menu tab, one per tab id.
    val posTabs = mapOf(
        1 to ("Menu" to "Your menu is managed on your POS. Edit items there to update the menu."),
        2 to ("Inventory" to "Stock levels come from your POS and sync every few minutes."),
    )

    // Feedback each user has shared, oldest first.
    val feedback = HashMap<String, MutableList<String>>()
    // Help-centre topics with the link that opens each.
    val helpTopics = listOf(
        "Update outlet timings" to "partner-merchant://timings",
        "Change delivery settings" to "partner-merchant://delivery-settings",
        "Manage notifications" to "partner-merchant://notifications",
        "Payout and settlements" to "partner-merchant://settlements",
        "Raise a support ticket" to "partner-merchant://support",
    )

    // The filters a list offers (list -> categories: title, key, one or several picks, option title -> value).
    val listFilters = mapOf(
        "orders" to listOf(
            listOf("Status", "status", "single", listOf("Delivered" to "5", "Rejected" to "8")),
            listOf("Order type", "type", "multi", listOf("Delivery" to "d", "Pickup" to "p")),
        ),
    )

    // A list's filters, those it has picked (postback_params: key=value,...) marked.
    server.get("merchant-app/filters/{list}") { call ->
        sessions.require(call)
        val categories = listFilters[call.pathParam("list")] ?: throw StubServer.ApiError(404, "No filters for this list")
        val picked = call.param("postback_params").orEmpty().split(',').map { it.trim() }.toSet()
        json(mapOf("filters" to categories.map { (title, key, type, options) ->
            mapOf("title" to title, "key" to key, "selection_type" to type, "options" to (options as List<*>).map {
                val (name, value) = it as Pair<*, *>
                mapOf("title" to name, "value" to value, "is_selected" to ("$key=$value" in picked))
            })
        }))
    }

    // The learning centre's videos, by section (title -> videos: title, length, link, thumbnail).
    val learningVideos = listOf(
        "Getting started" to listOf(
            listOf("Set up your outlet", "2:40", "https://video.example/setup", "https://img.example/setup.png"),
            listOf("Accept your first order", "1:55", "https://video.example/first-order", "https://img.example/first-order.png"),
        ),
        "Grow your business" to listOf(
            listOf("Run an offer", "3:10", "https://video.example/offers", "https://img.example/offers.png"),
        ),
    )

    server.get("merchant-app/learning-centre") { call ->
        sessions.require(call)
        json(mapOf(
            "video_sections" to learningVideos.map { (title, videos) ->
                mapOf("title" to title, "videos" to videos.map { (name, length, url, thumbnail) ->
                    mapOf("title" to name, "duration" to length, "url" to url, "thumbnail" to thumbnail)
                })
            },
        ))
    }

    server.post("merchant-app/feedback/share") { call ->
        val user = sessions.require(call)
        val text = call.json().get("feedback")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (text.length < 20) {
            json(mapOf("status" to "failed", "message" to "Feedback needs at least 20 characters"))
        } else {
            feedback.getOrPut(user) { mutableListOf() } += text
            json(mapOf("status" to "success", "message" to "Thanks, your feedback has reached us"))
        }
    }

    server.post("merchant-app/help/search-queries") { call ->
        sessions.require(call)
        val words = call.json().get("query")?.takeIf { !it.isJsonNull }?.asString
            ?.lowercase()?.split(" ")?.filter { it.length > 2 }.orEmpty()
        // Without words the first topics are suggested; otherwise those sharing a word with the query.
        val matches = if (words.isEmpty()) helpTopics.take(3)
            else helpTopics.filter { (name, _) -> words.any { name.lowercase().contains(it) } }
        json(mapOf("search_results" to matches.map { mapOf("name" to it.first, "deeplink" to it.second) }))
    }

    // Meetings the account managers held with the outlet (meeting id -> manager id), and the
    // rating each was given.
    val meetings = mapOf("m-501" to "kam-7", "m-502" to "kam-7")
    val meetingRatings = HashMap<String, Map<String, String?>>()

    server.get("merchant-app/meeting/rating") { call ->
        sessions.require(call)
        val meetingId = call.param("meeting_id")
        when {
            meetings[meetingId] == null || meetings[meetingId] != call.param("kam_id") ->
                json(mapOf("status" to "failed", "message" to "Meeting not found"))
            meetingId in meetingRatings -> json(mapOf("status" to "failed", "message" to "This meeting is already rated"))
            else -> json(mapOf(
                "status" to "success",
                "toolbar_title" to "Rate meeting",
                "title" to "How was your meeting?",
                "subtitle" to "Your rating helps your account manager serve you better",
                "rating_title" to "Rate the meeting",
                "bad_rating_text" to "Not useful",
                "good_rating_text" to "Very useful",
                "questions" to listOf("What went wrong?", "What did you like?"),
                "tags_lists" to listOf(
                    listOf(mapOf("title" to "Late"), mapOf("title" to "Unprepared"), mapOf("title" to "No follow-up")),
                    listOf(mapOf("title" to "Helpful"), mapOf("title" to "On time"), mapOf("title" to "Clear next steps")),
                ),
                "ratings" to (1..5).map { mapOf(
                    "rating" to it,
                    "questions_list_index" to if (it <= 3) 0 else 1,
                    "tags_list_index" to if (it <= 3) 0 else 1,
                ) },
            ))
        }
    }

    server.post("merchant-app/meeting/rating") { call ->
        sessions.require(call)
        val meetingId = call.param("meeting_id")
        val rating = call.param("rating")?.toIntOrNull()
        when {
            meetings[meetingId] == null || meetings[meetingId] != call.param("kam_id") ->
                json(mapOf("status" to "failed", "message" to "Meeting not found"))
            meetingId in meetingRatings -> json(mapOf("status" to "failed", "message" to "This meeting is already rated"))
            rating == null || rating !in 1..5 -> json(mapOf("status" to "failed", "message" to "Pick a rating from 1 to 5"))
            else -> {
                meetingRatings[meetingId!!] = mapOf("rating" to rating.toString(), "tags" to call.param("tags"), "feedback" to call.param("feedback"))
                json(mapOf("status" to "success", "message" to "Thanks for rating your meeting"))
            }
        }
    }

    // Outlets taken offline: res id -> when they come back by themselves (epoch ms; 0 = when the
    // merchant turns them on).
    val offlineUntil = HashMap<String, Long>()
    fun isOffline(resId: String) = offlineUntil[resId]?.let { it == 0L || it > System.currentTimeMillis() } == true
    server.offlineOf = ::isOffline

    server.post("merchant-app/restaurant/status") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val online = call.param("online").toBoolean()
        val minutes = call.param("duration_minutes")?.toIntOrNull() ?: 0
        val wasOffline = isOffline(resId)
        when {
            online && !wasOffline -> json(mapOf("status" to "success", "success" to false, "message" to "The outlet is already online"))
            online -> {
                offlineUntil.remove(resId)
                json(mapOf("status" to "success", "success" to true, "message" to "Your outlet is online"))
            }
            call.param("reason").isNullOrBlank() && minutes == 0 -> json(mapOf("status" to "failed", "success" to false, "message" to "Pick a reason to go offline"))
            else -> {
                offlineUntil[resId] = if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else 0L
                val message = if (minutes > 0) "Your outlet is offline for ${minutes / 60} h ${minutes % 60} min" else "Your outlet is offline until you turn it on"
                json(mapOf("status" to "success", "success" to true, "message" to message))
            }
        }
    }

    // The turn-off page: why an outlet may go offline now (1007 takes the merchant's own words), and
    // when it may come back by itself: seconds from now, at a time the merchant picks (no time), or
    // only when turned on (0). An outlet already offline is told until when.
    server.get("merchant-app/restaurant/off-reasons") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val until = offlineUntil[resId]
        json(mapOf(
            "reasons" to listOf(
                mapOf("id" to "1001", "text" to "Kitchen is too busy", "auto_turn_on_options" to listOf(1, 2, 3)),
                mapOf("id" to "1002", "text" to "Ingredients ran out", "auto_turn_on_options" to listOf(2, 3, 4)),
                mapOf("id" to "1003", "text" to "Closing for the day", "auto_turn_on_options" to emptyList<Int>()),
                mapOf("id" to "1007", "text" to "Other", "auto_turn_on_options" to listOf(1, 2, 3, 4)),
            ),
            "auto_turn_on_options" to listOf(
                mapOf("id" to "1", "text" to "In 30 minutes", "time" to "1800"),
                mapOf("id" to "2", "text" to "In 2 hours", "time" to "7200"),
                mapOf("id" to "3", "text" to "At a time I pick", "subtext" to "Pick a date and time"),
                mapOf("id" to "4", "text" to "I will turn it on myself", "subtext" to "Stays offline until you turn it on", "time" to "0"),
            ),
            "screen_1" to mapOf("header" to "Why are you going offline?", "sub_header" to mapOf("text" to "Customers can't order while you are offline")),
            "screen_2" to mapOf("header" to "When should the outlet come back online?"),
            "top_strip_banner" to when {
                !isOffline(resId) -> null
                until == 0L -> mapOf("title" to mapOf("text" to "Your outlet is offline until you turn it on"))
                else -> mapOf("title" to mapOf("text" to "Your outlet is offline for ${(until!! - System.currentTimeMillis()) / 60_000 + 1} more min"))
            },
        ))
    }

    // Why the outlet takes no deliveries (its offline page): code 0 online, 1 offline, with a button
    // to the sheet that brings it back; the helpline is a call (type 1).
    server.get("merchant-app/restaurant/delivery-status") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val offline = isOffline(resId)
        json(mapOf(
            "status_code" to if (offline) 1 else 0,
            "status_title" to if (offline) "Offline" else "Online",
            "message" to if (offline) "Your outlet is not taking delivery orders" else "Your outlet is taking delivery orders",
            "cta_text" to if (offline) "Go online" else null,
            "cta_deeplink" to if (offline) "partner-merchant://bottom-sheet?view=outlet-status" else null,
            "helpline_type" to 1,
        ))
    }

    // Server-described sheets, by view tag. outlet-status: whether the outlet takes orders now,
    // with a button that brings an offline outlet back online.
    server.get("merchant-app/bottom-sheet/{view}") { call ->
        sessions.require(call)
        if (call.pathParam("view") != "outlet-status") throw StubServer.ApiError(404, "No such sheet")
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val until = offlineUntil[resId]
        json(mapOf(
            "page_title" to mapOf("text" to if (isOffline(resId)) "Your outlet is offline" else "Your outlet is online"),
            "closeable" to true,
            "results" to emptyList<Any>(),
            "bottom_text" to mapOf("text" to when {
                !isOffline(resId) -> "Customers can place orders"
                until == 0L -> "Offline until you turn it on"
                else -> "Back online by itself in ${(until!! - System.currentTimeMillis()) / 60_000 + 1} min"
            }),
            "primary_button" to if (isOffline(resId)) mapOf("text" to "Go online", "click_action" to mapOf("title" to "go_online"))
                else mapOf("text" to "Done", "click_action" to mapOf("title" to "dismiss")),
        ))
    }

    server.post("merchant-app/bottom-sheet/{view}/{action}") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (call.pathParam("view") != "outlet-status" || call.pathParam("action") != "go_online") throw StubServer.ApiError(404, "No such action")
        if (!isOffline(resId)) json(mapOf("status" to "failed", "message" to "The outlet is already online"))
        else {
            offlineUntil.remove(resId)
            json(mapOf("status" to "success", "message" to "Your outlet is online"))
        }
    }

    // Scheduled time off per outlet: (start, end) in "yyyy-MM-dd HH:mm:ss", which sorts as text.
    val timeOff = HashMap<String, MutableList<Pair<String, String>>>()

    server.post("merchant-app/restaurant/schedule-off") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val start = call.param("start_time").orEmpty()
        val end = call.param("end_time").orEmpty()
        val format = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
        val schedules = timeOff.getOrPut(resId) { mutableListOf() }
        when {
            start.isEmpty() && end.isEmpty() -> {
                timeOff.remove(resId)
                json(mapOf("status" to "success", "success" to true, "message" to "Scheduled time off deleted"))
            }
            !start.matches(format) || !end.matches(format) -> throw StubServer.ApiError(400, "Times must be yyyy-MM-dd HH:mm:ss")
            end <= start -> json(mapOf("status" to "failed", "success" to false, "message" to "The end must come after the start"))
            call.param("reason_id")?.toIntOrNull() !in scheduleOffReasons -> json(mapOf("status" to "failed", "success" to false, "message" to "Pick a reason to go offline"))
            schedules.any { start < it.second && it.first < end } -> json(mapOf("status" to "failed", "success" to false, "message" to "This time overlaps another scheduled time off"))
            else -> {
                schedules.add(start to end)
                json(mapOf("status" to "success", "success" to true, "message" to "Your outlet goes offline from $start to $end"))
            }
        }
    }

    // The outlet's time off still to come or running (the earliest), as the More page refreshes it: status 0 with its
    // times, 1 when none is left. The app's times are its local clock's, as the schedule sheet sent them.
    server.get("merchant-app/restaurant/schedule-off") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())
        val next = timeOff[resId].orEmpty().filter { it.second > now }.minByOrNull { it.first }
        json(if (next == null) mapOf("status" to 1) else mapOf("status" to 0, "start_time" to next.first, "end_time" to next.second))
    }

    // The supplies module's token of each signed-in user's outlet, made on first ask and kept; the app reads only the
    // token from the address, which no route serves.
    val suppliesTokens = HashMap<Pair<String, String>, String>()
    server.get("merchant-app/supplies/res-token") { call ->
        val user = sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val token = suppliesTokens.getOrPut(user to resId) { UUID.randomUUID().toString() }
        json(mapOf("redirect_url" to "${server.url}supplies/onboarding?token=$token"))
    }

    // Outlets in rush mode (res id -> the prep-time option picked).
    val rushMode = HashMap<String, Int>()
    // The extra prep-time minutes the activation screen offers.
    val rushOptions = listOf(10, 20, 30)
    fun rushModePage(resId: String, message: String = "") = if (resId in rushMode) mapOf(
        "status" to "success", "message" to message, "is_active" to true,
        "activate_ui" to mapOf(
            "title" to "Rush mode is on",
            "subtitle" to "Customers see longer preparation times",
            "description" to "Turn it off once the kitchen has caught up.",
            "button_text" to "Turn off rush mode",
        ),
    ) else mapOf(
        "status" to "success", "message" to message, "is_active" to false,
        "activate_ui" to mapOf(
            "title" to "Kitchen busy?",
            "subtitle" to "Rush mode adds time to every order's preparation",
            "description" to "Pick how much extra time the kitchen needs.",
            "button_text" to "Turn on rush mode",
            "options" to rushOptions.map { mapOf("value" to it, "text" to "$it minutes") },
        ),
    )

    server.get("merchant-app/rush-mode") { call ->
        sessions.require(call)
        json(rushModePage(call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")))
    }

    server.post("merchant-app/rush-mode") { call ->
        sessions.require(call)
        val resId = call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")
        val active = call.param("active").toBoolean()
        when {
            active && resId in rushMode -> json(mapOf("status" to "failed", "message" to "Rush mode is already on"))
            !active && resId !in rushMode -> json(mapOf("status" to "failed", "message" to "Rush mode is already off"))
            active -> {
                val option = call.param("option")?.toIntOrNull()?.takeIf { it in rushOptions }
                    ?: throw StubServer.ApiError(400, "Pick an option")
                rushMode[resId] = option
                json(rushModePage(resId, "Rush mode is on"))
            }
            else -> {
                rushMode.remove(resId)
                json(rushModePage(resId, "Rush mode is off"))
            }
        }
    }

    // Each outlet's delivery switch: outlets taking no delivery orders, with the reason picked and
    // when delivery comes back on by itself (null: only by hand).
    val offReasons = mapOf(1 to "Kitchen is full", 2 to "Out of delivery staff", 3 to "Closing early today")
    val deliveryOff = HashMap<String, Pair<Int, String?>>()
    server.get("merchant-app/delivery-settings") { call ->
        sessions.require(call)
        val resId = call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")
        val off = deliveryOff[resId]
        json(mapOf(
            "title" to "Accepting delivery orders",
            "subtitle" to (off?.let { (reason, at) -> "Off: ${offReasons[reason]}" + (at?.let { ", back on at $it" } ?: "") } ?: "Customers can order for delivery"),
            "is_on" to (off == null),
            "off_reasons" to offReasons.map { (id, message) -> mapOf("id" to id, "message" to message) },
        ))
    }

    server.post("merchant-app/delivery-settings/status") { call ->
        sessions.require(call)
        val resId = call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")
        val on = call.param("enabled").toBoolean()
        val reason = call.param("reason_id")?.toIntOrNull()
        when {
            on && resId !in deliveryOff -> json(mapOf("status" to "failed", "message" to "Delivery is already on"))
            !on && resId in deliveryOff -> json(mapOf("status" to "failed", "message" to "Delivery is already off"))
            on -> {
                deliveryOff.remove(resId)
                json(mapOf("status" to "success", "message" to "Delivery is on"))
            }
            reason == null || reason !in offReasons -> json(mapOf("status" to "failed", "message" to "Pick a reason"))
            else -> {
                deliveryOff[resId] = reason to call.param("auto_on_at")
                json(mapOf("status" to "success", "message" to "Delivery is off"))
            }
        }
    }

    // Outlets registered for access to their customers' details.
    val cxInfoRegistered = HashSet<String>()
    fun cxInfoPage(resId: String) = mapOf(
        "status" to "success",
        "title" to if (resId in cxInfoRegistered) "You can see your customers' details" else "See your customers' details",
        "subtitle" to "Call a customer about their order without waiting for support",
        "points" to listOf("Details are shown only while an order is live", "Use them only to serve that order"),
        "note" to "You can turn access off at any time from settings.",
        "cta" to if (resId in cxInfoRegistered) mapOf("title" to "Registered", "is_enabled" to false)
            else mapOf("title" to "Register", "is_enabled" to true),
    )

    server.get("merchant-app/customer-info-access") { call ->
        sessions.require(call)
        json(cxInfoPage(call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")))
    }

    server.post("merchant-app/customer-info-access/register") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (!cxInfoRegistered.add(resId)) json(mapOf("status" to "failed", "message" to "This outlet is already registered"))
        else json(cxInfoPage(resId) + ("message" to "Registered for customer details"))
    }

    server.post("merchant-app/customer-info-access/unregister") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (!cxInfoRegistered.remove(resId)) json(mapOf("status" to "failed", "message" to "This outlet is not registered"))
        else json(mapOf("status" to "success", "message" to "Customer details access stopped"))
    }

    // Each outlet's notification switches (1 on, 0 off) and which ways of being told of an
    // order are on (by the subscription's count).
    val preferenceKeys = mapOf(
        "rating.push.enabled" to "rating", "reviews.push.enabled" to "review", "rider.push.enabled" to "rider",
        "auto_kot_print_enabled" to "auto_print", "live_complaint_push_enabled" to "live_complaint",
        "order_acceptance.email.enabled" to "order_email",
    )
    val preferences = HashMap<String, MutableMap<String, Int>>()
    val subscriptions = HashMap<String, MutableMap<Int, Boolean>>()
    fun prefsOf(resId: String) = preferences.getOrPut(resId) {
        mutableMapOf("rating" to 1, "review" to 1, "rider" to 1, "auto_print" to 0, "live_complaint" to 1, "order_email" to 0)
    }
    fun subsOf(resId: String) = subscriptions.getOrPut(resId) { mutableMapOf(1 to true, 2 to false) }

    server.get("merchant-app/notification/settings") { call ->
        sessions.require(call)
        val resId = call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")
        val subs = subsOf(resId)
        json(mapOf(
            "preferences" to prefsOf(resId),
            "subscriptions" to listOf(
                mapOf("title" to "New order alert", "subtitle" to "Ring the phone for every new order", "count" to "1",
                    "enabled" to true, "options" to listOf(mapOf("label" to "Ring", "enabled" to subs[1]))),
                mapOf("title" to "Call on missed orders", "subtitle" to "Get a call when an order waits too long", "count" to "2",
                    "enabled" to true, "options" to listOf(mapOf("label" to "Call", "enabled" to subs[2]))),
            ),
        ))
    }

    server.post("merchant-app/notification/preference") { call ->
        sessions.require(call)
        val resId = call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")
        val field = preferenceKeys[call.param("key")]
        if (field == null) {
            json(mapOf("status" to "failed", "message" to "Unknown setting"))
        } else {
            val on = call.param("enabled").toBoolean()
            prefsOf(resId)[field] = if (on) 1 else 0
            json(mapOf("status" to "success", "message" to if (on) "Notifications turned on" else "Notifications turned off"))
        }
    }

    server.post("merchant-app/notification/subscription") { call ->
        sessions.require(call)
        val resId = call.param("res_id") ?: throw StubServer.ApiError(400, "res_id is required")
        val count = call.param("count")?.toIntOrNull()
        val subs = subsOf(resId)
        if (count == null || count !in subs) {
            json(mapOf("status" to "failed", "message" to "Unknown alert"))
        } else {
            subs[count] = call.param("enabled").toBoolean()
            json(mapOf("status" to "success", "message" to "Alert updated"))
        }
    }

    // Email sign-in: accounts by email (user ids as in the partner directory), codes sent by login
    // hash, and the mails the stand-in "sent" (its mail catcher, read through dev/mail/outbox).
    val accounts = hashMapOf("asha@example.com" to "1", "ravi@example.com" to "2")
    val codes = HashMap<String, Pair<String, String>>()   // login hash -> (email, code)
    val outbox = HashMap<String, MutableList<String>>()   // email -> codes sent, oldest first
    fun sendCode(email: String): String {
        val hash = UUID.randomUUID().toString()
        val code = Random.nextInt(100000, 1000000).toString()
        codes[hash] = email to code
        outbox.getOrPut(email) { mutableListOf() } += code
        return hash
    }
    fun mask(email: String) = email.substringBefore('@').let { it.take(2) + "*".repeat((it.length - 2).coerceAtLeast(1)) } + "@" + email.substringAfter('@')

    server.post("oauth/email/otp") { call ->
        val email = call.param("email")?.trim()?.lowercase()?.takeIf { '@' in it }
            ?: return@post json(mapOf("status" to "failed", "message" to "Enter a valid email address"))
        if (email !in accounts) json(mapOf("status" to "success", "registered" to false))
        else json(mapOf("status" to "success", "registered" to true, "login_hash" to sendCode(email), "masked_email" to mask(email)))
    }

    server.post("oauth/email/otp/resend") { call ->
        val previous = codes.remove(call.param("login_hash"))
            ?: return@post json(mapOf("status" to "failed", "message" to "Start the login again"))
        json(mapOf("status" to "success", "login_hash" to sendCode(previous.first)))
    }

    server.post("oauth/email/verify") { call ->
        val entry = codes[call.param("login_hash")]
        when {
            entry == null -> json(mapOf("status" to "failed", "code" to "expired", "message" to "Start the login again"))
            entry.second != call.param("otp") -> json(mapOf("status" to "failed", "code" to "wrong_otp", "message" to "That code is not right"))
            else -> {
                codes.remove(call.param("login_hash"))
                val userId = accounts.getValue(entry.first)
                json(mapOf("status" to "success", "access_token" to sessions.issue(userId), "user_id" to userId))
            }
        }
    }

    server.post("oauth/email/signup") { call ->
        val email = call.param("email")?.trim()?.lowercase()?.takeIf { '@' in it }
        val name = call.param("name")?.trim()
        when {
            email == null -> json(mapOf("status" to "failed", "message" to "Enter a valid email address"))
            name.isNullOrBlank() -> json(mapOf("status" to "failed", "message" to "Enter your name"))
            email in accounts -> json(mapOf("status" to "failed", "message" to "This email already has an account"))
            else -> {
                val userId = "u-${accounts.size + 1}"
                accounts[email] = userId
                json(mapOf("status" to "success", "access_token" to sessions.issue(userId), "user_id" to userId))
            }
        }
    }

    // Logging out ends the session: its token is no longer accepted.
    server.post("oauth/logout") { call ->
        sessions.require(call)
        sessions.revoke(call.header(StubServer.ACCESS_TOKEN_HEADER)!!)
        json(mapOf("status" to "success"))
    }

    // Logging out of all devices ends every session of the user.
    server.post("oauth/logout-all") { call ->
        sessions.revokeAll(sessions.require(call))
        json(mapOf("status" to "success"))
    }

    server.get("dev/mail/outbox") { call ->
        json(mapOf("codes" to outbox[call.param("email")?.lowercase()].orEmpty()))
    }

    server.get("merchant-app/pos/details") { call ->
        sessions.require(call)
        val tabId = call.param("tab_id")?.toIntOrNull()
        val tab = posTabs[tabId]
        if (tab == null) {
            json(mapOf(
                "status" to "failed",
                "message" to "No POS settings for this tab",
                "empty_state" to mapOf("state" to 3, "title" to "No POS settings for this tab"),
            ))
        } else {
            json(mapOf(
                "status" to "success",
                "message" to "",
                "config" to mapOf("title" to tab.first, "posMessage" to tab.second, "posEmptyImageUrl" to null),
            ))
        }
    }

    // The home screen's tabs, in order: title, link and the icon-font code of each.
    val homeTabs = listOf(
        Triple("Orders", "partner-app://order", "e90b"),
        Triple("Menu", "partner-app://menu_v3", "e91c"),
        Triple("Insights", "partner-app://insights", "e93a"),
    )
    // Tabs each user has been shown already; a tab is marked new until the user first gets it.
    val seenTabs = HashMap<String, MutableSet<String>>()

    // The tabs follow the outlet the app runs (its X-Res-Id): a POS outlet's menu tab is the POS page; someone
    // running several outlets also gets the switch to the owner hub.
    server.get("merchant-app/home/tabs") { call ->
        val user = sessions.require(call)
        val seen = seenTabs.getOrPut(user) { mutableSetOf() }
        val pos = call.header("X-Res-Id")?.let(server.posOf) != null
        val outletTabs = homeTabs.map { if (pos && it.first == "Menu") it.copy(second = "partner-app://pos-menu") else it } +
            if (server.outletsOf(user).size > 1) listOf(Triple("Owner hub", "partner-app://switch-owner-hub", "e9a1")) else emptyList()
        val tabs = outletTabs.mapIndexed { index, (title, link, icon) ->
            mapOf(
                "id" to index + 1, "title" to title, "deeplink" to link, "icon" to icon,
                "isNew" to seen.add(link), "is_default" to (index == 0), "shouldShowAerobar" to (index == 0),
            )
        }
        json(mapOf("tab_config" to tabs, "activeColor" to "#EF4F5F", "inactiveColor" to "#696969"))
    }

    // Countries whose phone numbers the app takes: name and dialling code.
    val countries = listOf("India" to 91, "United Arab Emirates" to 971, "Sri Lanka" to 94, "Indonesia" to 62, "Lebanon" to 961)

    server.get("merchant-app/countries") { _ ->
        json(mapOf("countries" to countries.sortedBy { it.first }.map { (name, code) -> mapOf("name" to name, "isd_code" to code) }))
    }

    // Customer surveys a notification points at (customer_survey_id -> the survey: text, options and their links).
    val surveys = mapOf(
        "cs-7" to mapOf(
            "title" to "Quick question", "description" to "How easy was it to update your menu this week?",
            "message" to "Thanks for telling us",
            "options" to listOf(mapOf("text" to "Easy"), mapOf("text" to "Hard, tell us why", "deeplink" to "partner-app://share-your-feedback")),
        ),
    )

    server.get("merchant-app/survey") { call ->
        sessions.require(call)
        val id = call.param("customer_survey_id")
        json(surveys[id]?.plus(mapOf("id" to id, "survey_id" to id)) ?: throw StubServer.ApiError(404, "No such survey"))
    }

    // The NPS survey's questions, and the score each user gave each one: a user is asked only what is unanswered.
    val npsQuestions = listOf(
        1 to "How likely are you to recommend the partner app to another restaurant owner?",
        2 to "How likely are you to recommend our delivery service to a fellow restaurant owner?",
    )
    val npsAnswers = HashMap<String, MutableMap<Int, Int>>()

    server.get("merchant-app/nps") { call ->
        val answered = npsAnswers[sessions.require(call)].orEmpty()
        json(mapOf("nps_id" to "nps-2026", "title" to "Rate us",
            "questions" to npsQuestions.filter { it.first !in answered }.map { mapOf("id" to it.first, "question" to it.second) }))
    }

    server.post("merchant-app/nps/answer") { call ->
        val answers = npsAnswers.getOrPut(sessions.require(call)) { mutableMapOf() }
        val question = call.param("question_id")?.toIntOrNull()
        val rating = call.param("rating")?.toIntOrNull()
        when {
            npsQuestions.none { it.first == question } -> json(mapOf("status" to "failed", "message" to "No such question"))
            question in answers -> json(mapOf("status" to "failed", "message" to "This question is already answered"))
            rating == null || rating !in 0..10 -> json(mapOf("status" to "failed", "message" to "Scores go from 0 to 10"))
            else -> {
                answers[question!!] = rating
                json(mapOf("status" to "success", "message" to "Thanks"))
            }
        }
    }

    storiesRoutes(server)
}

/**
 * The stories screen: the campaigns each outlet is shown (asset id -> its pages' titles and subtitles, whether reading
 * it is acknowledged), and how far each user has read each acknowledged campaign (counted from 1).
 */
private fun storiesRoutes(server: StubServer) {
    class Campaign(val assetId: Int, val acknowledge: Boolean, val pages: List<Pair<String, String>>)
    val campaigns = listOf(
        Campaign(11, true, listOf(
            "Grow with offers" to "Outlets with an offer get more orders",
            "Pick your discount" to "Choose what suits your menu",
            "Track the results" to "See the orders your offer brought",
        )),
        Campaign(12, false, listOf(
            "Photos sell" to "Dishes with photos are ordered more often",
            "Keep your menu fresh" to "Mark sold-out items so customers are not let down",
        )),
    )
    val campaignsByOutlet = mapOf("101" to campaigns, "202" to campaigns.filter { it.assetId == 12 })
    val readIndex = HashMap<String, MutableMap<Int, Int>>()

    server.get("merchant-app/stories") { call ->
        val reads = readIndex[sessions.require(call)].orEmpty()
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        json(mapOf("stories" to campaignsByOutlet[resId].orEmpty().map { campaign ->
            mapOf(
                "asset_id" to campaign.assetId, "entity_id" to resId.toInt(), "entity_type" to "res",
                "acknowledge" to campaign.acknowledge, "read_index" to (reads[campaign.assetId] ?: 0),
                "ui_object" to mapOf("result" to mapOf("story_collection" to mapOf("stories" to campaign.pages.mapIndexed { i, (title, subtitle) ->
                    mapOf("story_page_type" to "story_page_type_2", "story_page_type_2" to mapOf(
                        "id" to "${campaign.assetId}-${i + 1}", "duration" to 5, "bg_image" to "#1B1B3A",
                        "title" to mapOf("text" to title), "subtitle" to mapOf("text" to subtitle),
                    ))
                }))),
            )
        }))
    }

    server.post("merchant-app/stories/acknowledge") { call ->
        val user = sessions.require(call)
        val body = call.json()
        val campaign = campaigns.find { it.assetId == body.get("asset_id")?.asInt }
        val read = body.get("read_index")?.asInt ?: 0
        when {
            campaign == null || !campaign.acknowledge -> json(mapOf("status" to "failed", "message" to "No such story to acknowledge"))
            read !in 1..campaign.pages.size -> json(mapOf("status" to "failed", "message" to "read_index is out of range"))
            else -> {
                val reads = readIndex.getOrPut(user) { mutableMapOf() }
                reads[campaign.assetId] = maxOf(reads[campaign.assetId] ?: 0, read)
                json(mapOf("status" to "success", "read_index" to reads[campaign.assetId]))
            }
        }
    }
}
