/*
 * Stand-in backend (see StubServer): the outlet timings -- each outlet's opening hours for every weekday (open or
 * closed, up to three slots "HH:mm"), read and replaced by the support timings page. An outlet the user has no access
 * to is refused; a new week is checked before it is kept (the seven days, each open day with one to three slots whose
 * times are valid and which don't overlap; a day the merchant may not edit keeps its timings).
 */
package stubserver

import com.google.gson.JsonObject

fun outletTimingsRoutes(server: StubServer) {
    val weekdays = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    class Day(val name: String, val open: Boolean, val editable: Boolean, val slots: List<Pair<String, String>>)
    val weeks = HashMap<String, List<Day>>().apply {
        put("101", weekdays.map { Day(it, true, true, if (it == "Sunday") listOf("08:00" to "12:00", "17:00" to "23:30") else listOf("09:00" to "23:00")) })
    }

    fun outlet(call: StubServer.Call): String {
        val user = server.sessions.require(call)
        val resId = call.header("X-Res-Id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "X-Res-Id is required")
        if (resId !in server.outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $resId")
        return resId
    }

    server.get("merchant-app/support/timings") { call ->
        val resId = outlet(call)
        val week = weeks[resId] ?: throw StubServer.ApiError(404, "Outlet $resId has no timings on file yet")
        json(mapOf(
            "title" to "When outlet $resId takes orders",
            "days" to week.map { day ->
                mapOf("day" to day.name, "is_open" to day.open, "editable" to day.editable,
                    "slots" to day.slots.map { mapOf("start" to it.first, "end" to it.second) })
            },
            "video" to mapOf("title" to "How to set your timings", "video_title" to "Outlet timings in two minutes",
                "description" to "Open or close a day and pick its slots",
                "video" to mapOf("duration" to "2:05")),
        ))
    }

    fun minutes(time: String?): Int? = time?.let { Regex("([01]\\d|2[0-3]):([0-5]\\d)").matchEntire(it) }
        ?.destructured?.let { (h, m) -> h.toInt() * 60 + m.toInt() }

    server.post("merchant-app/support/timings") { call ->
        val resId = outlet(call)
        val old = weeks[resId] ?: throw StubServer.ApiError(404, "Outlet $resId has no timings on file yet")
        val sent = call.json().getAsJsonArray("days")?.map { it.asJsonObject } ?: throw StubServer.ApiError(400, "days is required")
        fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString
        val byName = sent.associateBy { it.text("day") }
        if (byName.keys != weekdays.toSet()) throw StubServer.ApiError(400, "Send each weekday once")
        val week = old.map { before ->
            val day = byName.getValue(before.name)
            val open = day.get("is_open")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
            val slots = day.getAsJsonArray("slots")?.map { it.asJsonObject.text("start").orEmpty() to it.asJsonObject.text("end").orEmpty() }.orEmpty()
            if (!before.editable) return@map before
            if (open && slots.isEmpty()) throw StubServer.ApiError(400, "${before.name} is open but has no slot")
            if (slots.size > 3) throw StubServer.ApiError(400, "${before.name} has more than three slots")
            // Each slot as minutes from the day's start; one that ends at or before its start runs past midnight
            val spans = slots.map { (start, end) ->
                val from = minutes(start) ?: throw StubServer.ApiError(400, "$start is not a time")
                val to = minutes(end) ?: throw StubServer.ApiError(400, "$end is not a time")
                from to if (to <= from) to + 24 * 60 else to
            }.sortedBy { it.first }
            if (spans.zipWithNext().any { (a, b) -> b.first < a.second }) throw StubServer.ApiError(400, "${before.name}'s slots overlap")
            Day(before.name, open, true, slots)
        }
        weeks[resId] = week
        json(mapOf("status" to "success", "message" to "Timings of outlet $resId updated"))
    }
}
