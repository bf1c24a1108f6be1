/*
 * Stand-in backend (see StubServer): part I's endpoints -- the partner app's home and settings
 * screens. State: what each signed-in user's outlet has configured through these calls.
 */
package stubserver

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

    server.post("merchant-app/restaurant/status") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val online = call.param("online").toBoolean()
        val minutes = call.param("duration_minutes")?.toIntOrNull() ?: 0
        val wasOffline = offlineUntil[resId]?.let { it == 0L || it > System.currentTimeMillis() } == true
        when {
            online && !wasOffline -> json(mapOf("status" to "success", "success" to false, "message" to "The outlet is already online"))
            online -> {
                offlineUntil.remove(resId)
                json(mapOf("status" to "success", "success" to true, "message" to "Your outlet is online"))
            }
            call.param("reason").isNullOrBlank() -> json(mapOf("status" to "failed", "success" to false, "message" to "Pick a reason to go offline"))
            else -> {
                offlineUntil[resId] = if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else 0L
                val message = if (minutes > 0) "Your outlet is offline for ${minutes / 60} h ${minutes % 60} min" else "Your outlet is offline until you turn it on"
                json(mapOf("status" to "success", "success" to true, "message" to message))
            }
        }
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
}
