/*
 * Stand-in backend (see StubServer): part L's product tour end -- a newly onboarded outlet goes live, now or at a
 * date and time it picks (not in the past), once: an outlet already live, or already set to go live, is told when.
 * State: when each outlet went or goes live (none at first).
 */
package stubserver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun tourRoutes(server: StubServer) {
    val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val liveAt = HashMap<String, LocalDateTime>()

    server.post("merchant-app/onboarding/go-live") { call ->
        val owned = outletsOf(sessions.require(call))
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in owned) throw StubServer.ApiError(403, "No access to outlet $resId")
        val now = LocalDateTime.now()
        val at = call.param("live_at")?.takeIf { it.isNotBlank() }?.let {
            try { LocalDateTime.parse(it, format) } catch (e: Exception) { throw StubServer.ApiError(400, "live_at must be yyyy-MM-dd HH:mm:ss") }
        } ?: now
        val known = liveAt[resId]
        when {
            known != null && !known.isAfter(now) -> json(mapOf("status" to "failed", "message" to "Your outlet is already live since ${known.format(format)}"))
            known != null -> json(mapOf("status" to "failed", "message" to "Your outlet already goes live at ${known.format(format)}"))
            at.isBefore(now.minusMinutes(1)) -> json(mapOf("status" to "failed", "message" to "Pick a time that is not in the past"))
            else -> {
                liveAt[resId] = at
                json(mapOf("status" to "success", "message" to if (at == now) "Your outlet is online" else "Your outlet goes online at ${at.format(format)}"))
            }
        }
    }
}
