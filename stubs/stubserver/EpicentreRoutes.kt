/* Stand-in backend (see StubServer): the growth staff screens (epicentre): shell tabs, growth centre, leaderboard, metric detail, meetings, manager chats. */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A growth staff member looks after the outlets the partner data routes give them. The state kept here: the meetings
 * each member logged (outlet, date, minutes, notes) and the manager chats of each outlet (seeded with one chat per outlet
 * the first time a member's chats are read; a chat is unread until its list is fetched with read=<chat id>).
 *
 * GET  merchant-gw/app/epicentre/tab-config: the shell's bottom tabs (the growth centre).
 * GET  merchant-gw/app/growth-centre/tabs: the growth centre's tabs (outlets, meetings), the first one filled in.
 * GET  merchant-gw/app/growth-centre/tab-details?tab_id=&filters=: one tab's rows; outlets may be narrowed by the
 *      rail filter with_meetings / without_meetings.
 * GET  merchant-gw/app/epicentre/leaderboard-ranking: the member's outlets ranked by meetings logged (most first).
 * GET  merchant-gw/app/epicentre/metric-detail?metric=meetings|chats: the metric for each outlet.
 * GET  merchant-gw/app/epicentre/meetings: the member's meetings, newest first.
 * GET  merchant-gw/app/epicentre/meetings/form, .../meetings/outlets: the add-meeting form's rows (outlet, photos) and its outlet list.
 * POST merchant-gw/app/epicentre/meetings/add {res_id, date, duration, notes, photos}: logs a meeting at one of the member's outlets.
 * GET  merchant-gw/app/chat/get-kam-chats?query=&read=, .../get-kam-chat-search-list: the member's manager chats.
 */
fun epicentreRoutes(server: StubServer) {
    class Meeting(val id: Int, val resId: String, val date: String, val minutes: Int, val notes: String, val photos: List<String>)
    class Chat(val id: Int, val resId: String, val name: String, var lastMessage: String, var unread: Boolean)

    val meetings = HashMap<String, MutableList<Meeting>>()
    val chats = HashMap<String, MutableList<Chat>>()
    var nextMeetingId = 1
    var nextChatId = 1

    fun outletsOf(user: String) = server.outletsOf(user).sorted()
    fun meetingsOf(user: String) = meetings.getOrPut(user) { ArrayList() }
    fun chatsOf(user: String) = chats.getOrPut(user) {
        outletsOf(user).mapTo(ArrayList()) { Chat(nextChatId++, it, "Outlet $it manager", "New outlet assigned: $it", true) }
    }

    fun text(value: String) = JsonObject().apply { addProperty("text", value) }
    fun row(id: String, title: String, subtitle: String) = JsonObject().apply {
        addProperty("type", "v3_image_text_snippet_type_12")
        add("v3_image_text_snippet_type_12", JsonObject().apply {
            addProperty("id", id)
            add("title1", text(title))
            add("subtitle1", text(subtitle))
        })
    }
    fun page(title: String, rows: List<JsonObject>, emptyTitle: String) = JsonObject().apply {
        addProperty("status", "success")
        addProperty("page_title", title)
        add("sticky_header", JsonObject().apply { add("title", text(title)) })
        add("results", JsonArray().apply { rows.forEach { add(it) } })
        if (rows.isEmpty()) add("empty_state", JsonObject().apply { addProperty("state", 3); addProperty("title", emptyTitle) })
    }
    fun meetingCount(user: String, resId: String) = meetingsOf(user).count { it.resId == resId }
    fun outletRows(user: String, filter: String?): List<JsonObject> = outletsOf(user)
        .filter { resId ->
            when (filter) {
                "with_meetings" -> meetingCount(user, resId) > 0
                "without_meetings" -> meetingCount(user, resId) == 0
                else -> true
            }
        }
        .map { resId ->
            val unread = chatsOf(user).count { it.resId == resId && it.unread }
            row(resId, "Outlet $resId", "${meetingCount(user, resId)} meetings, $unread unread chats")
        }
    fun meetingRows(user: String) = meetingsOf(user).sortedByDescending { it.id }
        .map { row("meeting_${it.id}", "Outlet ${it.resId}: ${it.date}", "${it.minutes} min. ${it.notes}".trim() + if (it.photos.isEmpty()) "" else " ${it.photos.size} photo(s)") }
    fun tabRows(user: String, tabId: String?, filter: String?) = if (tabId == "meetings") meetingRows(user) else outletRows(user, filter)

    server.get("merchant-gw/app/epicentre/tab-config") { call ->
        sessions.require(call)
        json(JsonObject().apply {
            add("active_color", JsonObject().apply { addProperty("tint", "500"); addProperty("type", "red") })
            add("inactive_color", JsonObject().apply { addProperty("tint", "500"); addProperty("type", "grey") })
            add("tabs", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", 1)
                    addProperty("title", "Growth centre")
                    addProperty("is_selected", true)
                    addProperty("show_badge", false)
                    add("click_action", JsonObject().apply {
                        addProperty("type", "deeplink")
                        add("deeplink", JsonObject().apply { addProperty("url", "partner-app://growth-centre") })
                    })
                })
            })
        })
    }

    server.get("merchant-gw/app/growth-centre/tabs") { call ->
        val user = sessions.require(call)
        json(page("Growth centre", emptyList(), "").apply {
            remove("empty_state")
            add("tabs", JsonArray().apply {
                listOf("outlets" to "Outlets", "meetings" to "Meetings").forEachIndexed { index, (id, title) ->
                    add(JsonObject().apply {
                        addProperty("id", id)
                        add("title", text(title))
                        addProperty("is_selected", index == 0)
                        addProperty("get_params", "tab_id=$id")
                        if (index == 0) add("snippets", JsonArray().apply { tabRows(user, id, call.param("filters")).forEach { add(it) } })
                    })
                }
            })
        })
    }

    server.get("merchant-gw/app/growth-centre/tab-details") { call ->
        val user = sessions.require(call)
        val tabId = call.param("tab_id")
        json(page(if (tabId == "meetings") "Meetings" else "Outlets", tabRows(user, tabId, call.param("filters")), "Nothing here yet").apply {
            if (tabId != "meetings") add("filter_info", JsonObject().apply {
                add("rail_filters", JsonArray().apply {
                    listOf("with_meetings", "without_meetings").forEach { add(JsonObject().apply { addProperty("key", it) }) }
                })
            })
        })
    }

    server.get("merchant-gw/app/epicentre/leaderboard-ranking") { call ->
        val user = sessions.require(call)
        val ranked = outletsOf(user).sortedWith(compareByDescending<String> { meetingCount(user, it) }.thenBy { it })
        json(page("Leaderboard", ranked.mapIndexed { index, resId ->
            row(resId, "#${index + 1} Outlet $resId", "${meetingCount(user, resId)} meetings")
        }, "No outlets to rank"))
    }

    server.get("merchant-gw/app/epicentre/metric-detail") { call ->
        val user = sessions.require(call)
        val metric = call.param("metric") ?: "meetings"
        if (metric != "meetings" && metric != "chats") throw StubServer.ApiError(404, "No metric $metric")
        json(page(if (metric == "meetings") "Meetings by outlet" else "Unread chats by outlet", outletsOf(user).map { resId ->
            val value = if (metric == "meetings") meetingCount(user, resId) else chatsOf(user).count { it.resId == resId && it.unread }
            row(resId, "Outlet $resId", value.toString())
        }, "No outlets"))
    }

    server.get("merchant-gw/app/epicentre/meetings") { call ->
        val user = sessions.require(call)
        json(page("Meetings", meetingRows(user), "No meetings logged yet"))
    }

    server.get("merchant-gw/app/epicentre/meetings/form") { call ->
        val user = sessions.require(call)
        // The photo row opens the app's photo picker (its click action titled open_gallery).
        val photos = JsonObject().apply {
            addProperty("type", "form_element_selector_action_type_1")
            add("form_element_selector_action_type_1", JsonObject().apply {
                add("items", JsonArray().apply {
                    add(JsonObject().apply {
                        add("identity", JsonObject().apply { addProperty("id", "photos") })
                        add("title", text("Photos"))
                        add("placeholder_text", text("Add a photo of the meeting"))
                        add("click_action", JsonObject().apply { addProperty("title", "open_gallery") })
                        addProperty("is_form_element_necessary", false)
                    })
                })
            })
        }
        json(page("Add meeting", listOf(row("outlet", "Outlet", if (outletsOf(user).isEmpty()) "No outlets assigned" else "Pick an outlet"), photos), ""))
    }

    server.get("merchant-gw/app/epicentre/meetings/outlets") { call ->
        val user = sessions.require(call)
        val query = call.param("query").orEmpty()
        json(page("Pick an outlet", outletsOf(user).filter { query.isBlank() || it.contains(query) }
            .map { row(it, "Outlet $it", "${meetingCount(user, it)} meetings") }, "No outlet matches"))
    }

    server.post("merchant-gw/app/epicentre/meetings/add") { call ->
        val user = sessions.require(call)
        val body = call.json()
        val resId = body.get("res_id")?.asString?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $resId")
        val date = body.get("date")?.asString?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "date is required")
        val minutes = body.get("duration")?.asInt ?: 0
        if (minutes <= 0) throw StubServer.ApiError(400, "duration must be positive")
        val meeting = Meeting(nextMeetingId++, resId, date, minutes, body.get("notes")?.asString.orEmpty(), body.getAsJsonArray("photos")?.map { it.asString }.orEmpty())
        meetingsOf(user).add(meeting)
        json(page("Meetings", meetingRows(user), "").apply { addProperty("message", "Meeting at outlet $resId logged") })
    }

    fun chatJson(chat: Chat) = JsonObject().apply {
        addProperty("chat_id", chat.id.toString())
        addProperty("name", chat.name)
        addProperty("subtitle", "Outlet ${chat.resId}")
        addProperty("last_message", chat.lastMessage)
        addProperty("is_claimer", false)
        addProperty("has_unread_msg", chat.unread)
    }

    server.get("merchant-gw/app/chat/get-kam-chats") { call ->
        val user = sessions.require(call)
        val list = chatsOf(user)
        call.param("read")?.toIntOrNull()?.let { id -> list.firstOrNull { it.id == id }?.unread = false }
        val query = call.param("query").orEmpty()
        json(JsonObject().apply {
            addProperty("status", "success")
            add("chats", JsonArray().apply {
                list.filter { query.isBlank() || it.name.contains(query, true) || it.resId.contains(query) }.forEach { add(chatJson(it)) }
            })
        })
    }

    server.get("merchant-gw/app/chat/get-kam-chat-search-list") { call ->
        val user = sessions.require(call)
        json(JsonObject().apply {
            addProperty("status", "success")
            add("chats", JsonArray().apply { chatsOf(user).forEach { add(chatJson(it)) } })
        })
    }
}
